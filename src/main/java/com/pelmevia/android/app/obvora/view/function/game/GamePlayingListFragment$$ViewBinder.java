/*
 * Connects the three views GamePlayingListFragment declares to widgets in its inflated layout.
 * bind looks each one up by resource id and casts it to the field's type, and it fails if a view
 * is missing. unbind sets the same three fields back to null.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

public class GamePlayingListFragment$$ViewBinder<T extends GamePlayingListFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mLvData'");
    target.mLvData = (ListView) finder.castView(view, R.id.lv_listview_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  /**
   * Clearing the fields drops the fragment's references to its old view tree, so the fields read
   * null after unbind.
   */
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mLvData = null;
    target.mTvEmpty = null;
  }
}
