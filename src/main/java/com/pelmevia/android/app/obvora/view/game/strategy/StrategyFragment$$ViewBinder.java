/*
 * Copies the two views a StrategyFragment needs from the inflated layout into its fields, and
 * clears them again. findRequiredView fails if an id is missing, and castView turns the found view
 * into the field's declared type.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class StrategyFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.game.strategy.StrategyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'mRvGameStrategy'");
    target.mRvGameStrategy = finder.castView(view, R.id.rv_strategy, "field 'mRvGameStrategy'");
    view = finder.findRequiredView(source, R.id.ib_top, "field 'mIbTop'");
    target.mIbTop = finder.castView(view, R.id.ib_top, "field 'mIbTop'");
  }

  /**
   * Nulls both fields, so the fragment keeps no reference to the released views.
   */
  @Override public void unbind(T target) {
    target.mRvGameStrategy = null;
    target.mIbTop = null;
  }
}
