/*
 * Connects GiftMoreFragment to its refresh layout, list view and empty-state layout by id. bind
 * looks up each required view, casts it into the fragment field and fails with the quoted field
 * name if one is absent. unbind sets those three fields back to null.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class GiftMoreFragment$$ViewBinder<T extends GiftMoreFragment>implements ButterKnife.ViewBinder<T> {

  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout  = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv  = finder.castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    target.mNullLayou  = finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
  }

  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
