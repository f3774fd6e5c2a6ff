/*
 * Connects the four view fields of GameActView to views in an inflated layout through
 * ButterKnife's Finder, and releases them again on unbind.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class GameActView$$ViewBinder<T extends GameActView> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by resource id in source and casts it to the field's declared type.
   * findRequiredView throws, naming the field, when an id is absent, so the layout must contain
   * all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv = finder.castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    target.mNullLayou = finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
    view = finder.findRequiredView(source, R.id.iv_go_top, "field 'mGoTop'");
    target.mGoTop = finder.castView(view, R.id.iv_go_top, "field 'mGoTop'");
  }

  /**
   * Drops every view reference so the fragment holds no views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
    target.mGoTop = null;
  }
}
