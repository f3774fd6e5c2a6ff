/*
 * Finds the photo and label views of a photo-strip cell by id and stores them in the holder's
 * mIvPhoto and mTvLabel; unbind sets both back to null.
 */
package com.pelmevia.android.app.obvora.view.comment.post;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

/**
 * Binds the photo and label of a photo-strip cell.
 */
public class PostAdapter$Holder$$ViewBinder<T extends PostAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so
        // list_item_post_image must contain both iv_photo and tv_label.
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
        view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
        target.mTvLabel = finder.castView(view, R.id.tv_label, "field 'mTvLabel'");
    }

    @Override
    public void unbind(T target) {
        target.mIvPhoto = null;
        target.mTvLabel = null;
    }
}
