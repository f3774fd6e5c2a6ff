/*
 * Finds NewsListFragment's refresh layout, list view and empty-data layout by id in source, casts
 * each to its field type and assigns it, then clears them again on unbind. No click listeners are
 * attached here; the fragment sets its own.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class NewsListFragment$$ViewBinder<T extends NewsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv = (ListView) finder.castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    view = (View) finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    // layout_data_null is cast to BGARefreshLayout, so the layout must use that type at this id or
    // the cast check fails.
    target.mNullLayou = (BGARefreshLayout) finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
  }

  /**
   * Unbinding only nulls the three references.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
