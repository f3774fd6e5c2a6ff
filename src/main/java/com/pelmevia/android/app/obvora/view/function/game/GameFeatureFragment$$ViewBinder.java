/*
 * Binds GameFeatureFragment's list and title. Each id is looked up in source, cast to its field
 * type (SuperRecyclerView or TextView) and assigned. A missing view makes bind fail with the
 * field's name. unbind sets both fields back to null.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class GameFeatureFragment$$ViewBinder<T extends GameFeatureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_playing, "field 'mRvPlaying'");
    target.mRvPlaying = finder.castView(view, R.id.rv_playing, "field 'mRvPlaying'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mRvPlaying = null;
    target.mTvTitle = null;
  }
}
