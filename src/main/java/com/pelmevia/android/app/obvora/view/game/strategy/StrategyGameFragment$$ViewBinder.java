/*
 * Binds the strategy preview's list, refresh layout and two clickable views into a
 * StrategyGameFragment, and clears them on unbind. The include_more and arl_title views are stored
 * as plain Views, and a click on either calls target.onMore(). Both clicks go through
 * ButterKnife's debouncing listener, which ignores repeated clicks arriving in quick succession.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StrategyGameFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.game.strategy.StrategyGameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'mRvGameStrategy'");
    target.mRvGameStrategy = finder.castView(view, R.id.rv_strategy, "field 'mRvGameStrategy'");
    // target is final so that each click listener can call onMore on the same fragment later.
    view = finder.findRequiredView(source, R.id.include_more, "field 'mMore' and method 'onMore'");
    target.mMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore();
      }
    });
    view = finder.findRequiredView(source, R.id.arl_title, "field 'mTitle' and method 'onMore'");
    target.mTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMore();
      }
    });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Clears all four fields; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRvGameStrategy = null;
    target.mMore = null;
    target.mTitle = null;
    target.mRefreshLayout = null;
  }
}
