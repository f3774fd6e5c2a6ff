/*
 * Connects FloatGameListFragment's refresh layout, list view and empty-text view to their layout
 * ids, and clears those fields in unbind.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class FloatGameListFragment$$ViewBinder<T extends FloatGameListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each look-up is required, so a layout without one of these ids makes bind fail with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_listview_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the fragment no longer holds these views.
    target.mRefreshLayout = null;
    target.mLvData = null;
    target.mTvEmpty = null;
  }
}
