/*
 * Binds the full strategy list, its empty-state text and the back-to-top button into a
 * StrategyGameListFragment, and nulls them on unbind. Each lookup uses findRequiredView, so a
 * layout missing one of the three ids fails at bind time instead of leaving a null field.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class StrategyGameListFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.game.strategy.StrategyGameListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'mRvGameStrategy'");
    target.mRvGameStrategy = finder.castView(view, R.id.rv_strategy, "field 'mRvGameStrategy'");
    // The empty-state TextView gets its text only from the fragment's remote load callbacks.
    view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmptyError'");
    target.mTvEmptyError = finder.castView(view, R.id.tv_empty_error, "field 'mTvEmptyError'");
    view = finder.findRequiredView(source, R.id.ib_top, "field 'mIbTop'");
    target.mIbTop = finder.castView(view, R.id.ib_top, "field 'mIbTop'");
  }

  @Override public void unbind(T target) {
    target.mRvGameStrategy = null;
    target.mTvEmptyError = null;
    target.mIbTop = null;
  }
}
