/*
 * Binds the recharge list fragment's views. The list's refresh layout, its ListView and the second
 * refresh layout used for the empty state are looked up by id, cast into the fragment's fields,
 * and cleared again by unbind.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class RechargeListFragment$$ViewBinder<T extends RechargeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.recharge_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_my_recharge, "field 'mDataLv'");
    target.mDataLv = finder.castView(view, R.id.lv_my_recharge, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.recharge_data_null, "field 'mNullLayou'");
    target.mNullLayou = finder.castView(view, R.id.recharge_data_null, "field 'mNullLayou'");
  }

  /**
   * Drops the three view references so the fields no longer point at the old layout.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
