/*
 * Binds StrategyFixFragment's list and more entry to fields, and sends clicks on both the more
 * entry and the title row to the same onMore handler. All three lookups use findRequiredView, so
 * each id must exist in the layout. unbind clears only the two fields.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class StrategyFixFragment$$ViewBinder<T extends StrategyFixFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_strategy, "field 'mRvGameStrategy'");
    target.mRvGameStrategy = finder.<RecyclerView>castView(view, R.id.rv_strategy, "field 'mRvGameStrategy'");
    view = finder.findRequiredView(source, R.id.include_more, "field 'mMore' and method 'onMore'");
    target.mMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
    // arl_title has no field and is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.arl_title, "method 'onMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMore();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRvGameStrategy = null;
    target.mMore = null;
  }
}
