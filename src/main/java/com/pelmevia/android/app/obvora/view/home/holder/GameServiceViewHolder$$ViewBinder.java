/*
 * Connects GameServiceViewHolder's five view fields to the views in its row layout, and clears
 * them again. Each view is found with findRequiredView, which fails with the quoted field name in
 * its message when the id is missing, and is then cast to the field's type. unbind sets every
 * field back to null.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

public class GameServiceViewHolder$$ViewBinder<T extends GameServiceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = (URLImageView2) finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");

        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");

        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
        target.mTvType = (TextView) finder.castView(view, R.id.tv_type, "field 'mTvType'");


        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");


        // The play field is looked up under id btn_play, so that view must be a TextView or a
        // subclass of it for the cast to succeed.
        view = (View) finder.findRequiredView(source, R.id.btn_play, "field 'mTvPlay'");
        target.mTvPlay = (TextView) finder.castView(view, R.id.btn_play, "field 'mTvPlay'");

    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvContent = null;
        target.mTvPlay = null;
    }
}
