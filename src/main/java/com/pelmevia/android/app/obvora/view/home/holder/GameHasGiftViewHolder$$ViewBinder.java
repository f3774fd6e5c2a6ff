/*
 * Connects GameHasGiftViewHolder's seven view fields to the views with matching ids in a row
 * layout, and clears them again. bind looks up each view with findRequiredView, casts it with
 * castView to the field's declared type and assigns it. The quoted field name only labels the
 * error ButterKnife raises when a view is missing or of the wrong class. unbind sets the same
 * fields back to null, so the holder must not touch them afterwards.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

/**
 * T may be any subclass of GameHasGiftViewHolder, since the fields are assigned through the target
 * reference.
 */
public class GameHasGiftViewHolder$$ViewBinder<T extends GameHasGiftViewHolder> implements ButterKnife.ViewBinder<T> {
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
        view = (View) finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
        target.mTvPlay = (TextView) finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
        // The view id tv_have_gift fills the field spelled mTvHavaGift; renaming either side must
        // be mirrored in both bind and unbind.
        view = (View) finder.findRequiredView(source, R.id.tv_have_gift, "field 'mTvHavaGift'");
        target.mTvHavaGift = (TextView) finder.castView(view, R.id.tv_have_gift, "field 'mTvHavaGift'");
        view = (View) finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
        target.mIvGift = (ImageView) finder.castView(view, R.id.iv_gift, "field 'mIvGift'");

    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
        target.mTvName = null;
        target.mTvType = null;
        target.mTvContent = null;
        target.mTvPlay = null;
        target.mTvHavaGift = null;
        target.mIvGift = null;
    }
}
