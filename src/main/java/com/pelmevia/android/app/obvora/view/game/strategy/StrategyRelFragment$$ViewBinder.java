/*
 * Connects the strategy fragment's list, empty-state text and back-to-top button to their layout
 * views: bind finds each required view by id in the source, casts it to the field's declared type
 * and stores it on the target, and unbind sets the same three fields back to null.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class StrategyRelFragment$$ViewBinder<T extends StrategyRelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each quoted field name is used only in the error raised when an id is missing or its view has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'mRvGameStrategy'");
    target.mRvGameStrategy = (SuperRecyclerView) finder.castView(view, R.id.rv_strategy, "field 'mRvGameStrategy'");
    view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmptyError'");
    target.mTvEmptyError = (TextView) finder.castView(view, R.id.tv_empty_error, "field 'mTvEmptyError'");
    view = finder.findRequiredView(source, R.id.ib_top, "field 'mIbTop'");
    target.mIbTop = (ImageButton) finder.castView(view, R.id.ib_top, "field 'mIbTop'");
  }

  @Override public void unbind(T target) {
    target.mRvGameStrategy = null;
    target.mTvEmptyError = null;
    target.mIbTop = null;
  }
}
