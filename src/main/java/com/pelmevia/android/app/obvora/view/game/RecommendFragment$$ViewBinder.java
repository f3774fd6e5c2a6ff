/*
 * Binds the fragment's three view fields for ButterKnife: bind looks up each required view by id
 * in the source and casts it into the matching field of the target, so the fragment's layout must
 * contain all three ids or binding fails with the quoted field name.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class RecommendFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.game.RecommendFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_listview_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  /**
   * Clears the same three fields so the fragment keeps no view references once its views are gone.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mLvData = null;
    target.mTvEmpty = null;
  }
}
