/*
 * Binds the refresh layout, the ListView and the empty-state label of GameListFragment by id. Each
 * one is required. unbind nulls all three.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class GameListFragment$$ViewBinder<T extends GameListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The refresh layout is looked up and cast to BGARefreshLayout, so a different widget type
    // under this id fails at bind time.
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_listview_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mLvData = null;
    target.mTvEmpty = null;
  }
}
