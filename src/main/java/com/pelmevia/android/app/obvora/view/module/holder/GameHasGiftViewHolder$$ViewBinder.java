/*
 * ButterKnife view binder that fills GameHasGiftViewHolder's five view fields from its item layout
 * and clears them again. bind finds each id on the source with findRequiredView, which fails when
 * the view is absent, then casts the view to the field's declared type. unbind nulls the same five
 * fields so the holder stops referencing the views.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.obvora.platform.R;

public class GameHasGiftViewHolder$$ViewBinder<T extends GameHasGiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The play field comes from tv_play here. This must match the @Bind id on mTvPlay, because
    // onClick compares the clicked view against that field.
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvContent = null;
    target.mTvPlay = null;
  }
}
