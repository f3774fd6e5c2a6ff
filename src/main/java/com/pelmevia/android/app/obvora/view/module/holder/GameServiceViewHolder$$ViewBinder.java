/*
 * ButterKnife view binder for GameServiceViewHolder. bind finds each of five required views in the
 * source by id, failing if one is absent, and casts it into the matching field. unbind sets those
 * fields back to null. Here mTvPlay is filled from btn_play, not from tv_play as in the gift row's
 * binder.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.obvora.platform.R;

public class GameServiceViewHolder$$ViewBinder<T extends GameServiceViewHolder> implements ButterKnife.ViewBinder<T> {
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
    // This id must stay in step with the @Bind(R.id.btn_play) on mTvPlay, because the holder
    // compares clicked views against this field.
    view = finder.findRequiredView(source, R.id.btn_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.btn_play, "field 'mTvPlay'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvContent = null;
    target.mTvPlay = null;
  }
}
