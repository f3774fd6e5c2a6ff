/*
 * Binds GameFragment's grid rv_game to mRvGame and the text tv_empty_error to mTvEmpty, each as a
 * required view cast to its field's type; unbind sets both back to null so the fragment drops its
 * view references.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_game, "field 'mRvGame'");
    target.mRvGame = finder.castView(view, R.id.rv_game, "field 'mRvGame'");
    view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty_error, "field 'mTvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mRvGame = null;
    target.mTvEmpty = null;
  }
}
