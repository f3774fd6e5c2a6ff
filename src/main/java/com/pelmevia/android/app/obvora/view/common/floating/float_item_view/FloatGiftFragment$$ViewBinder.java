/*
 * Binds FloatGiftFragment's two refresh layouts, its list view and its empty-list text from the
 * inflated layout, and sets them back to null on unbind. Each view must exist with the expected
 * type, or the find or cast call throws.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class FloatGiftFragment$$ViewBinder<T extends FloatGiftFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.<BGARefreshLayout>castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv = finder.<ListView>castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.null_list_text, "field 'tvNull'");
    target.tvNull = finder.<TextView>castView(view, R.id.null_list_text, "field 'tvNull'");
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    // layout_data_null is cast to BGARefreshLayout, so the empty-state view must itself be a
    // refresh layout. The fragment uses it as a second pull-to-refresh surface.
    target.mNullLayou = finder.<BGARefreshLayout>castView(view, R.id.layout_data_null, "field 'mNullLayou'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.tvNull = null;
    target.mNullLayou = null;
  }
}
