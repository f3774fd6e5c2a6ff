/*
 * ButterKnife binder that fills BalanceListFragment's list refresh layout, list view and
 * empty-state layout from the inflated view by id, and clears them again on unbind.
 * findRequiredView fails when an id is missing, and castView checks each view's type against its
 * field.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class BalanceListFragment$$ViewBinder<T extends BalanceListFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.buy_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.buy_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_my_buy, "field 'mDataLv'");
    target.mDataLv = finder.castView(view, R.id.lv_my_buy, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.buy_data_null, "field 'mNullLayou'");
    target.mNullLayou = finder.castView(view, R.id.buy_data_null, "field 'mNullLayou'");
  }

  /**
   * Nulling the fields drops the view references so the fragment does not keep a destroyed view
   * hierarchy alive.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
