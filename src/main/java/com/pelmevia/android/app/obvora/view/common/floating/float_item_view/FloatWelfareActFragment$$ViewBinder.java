/*
 * Connects FloatWelfareActFragment's three view fields to the views in its inflated layout, and
 * releases them again. bind looks up each view by id inside source, fails with the quoted field
 * name if one is missing, and casts it to the field's type. unbind clears the same fields, so the
 * fragment holds no views afterwards.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class FloatWelfareActFragment$$ViewBinder<T extends FloatWelfareActFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv = finder.castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    target.mNullLayou = finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
