/*
 * Finds a strategy row's title and date views by id, keeps them in mTvContent and mTvDate, and
 * clears both on unbind; list_item_strategy must contain tv_content and tv_date or binding fails.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class StrategyAdapter$Holder$$ViewBinder<T extends StrategyAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvDate = null;
  }
}
