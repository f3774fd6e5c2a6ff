/*
 * Binds the fragment's main pull-to-refresh layout, its record ListView and a second refresh
 * layout used for the empty state, finding each id in source and failing through ButterKnife if
 * one is missing; unbind nulls all three fields.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class ConsumeListFragment$$ViewBinder<T extends ConsumeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.buy_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.buy_refresh, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.lv_my_buy, "field 'mDataLv'");
    target.mDataLv = (ListView) finder.castView(view, R.id.lv_my_buy, "field 'mDataLv'");
    view = (View) finder.findRequiredView(source, R.id.buy_data_null, "field 'mNullLayou'");
    // The empty-state view is also a BGARefreshLayout, so the user can pull it to retry loading.
    target.mNullLayou = (BGARefreshLayout) finder.castView(view, R.id.buy_data_null, "field 'mNullLayou'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
