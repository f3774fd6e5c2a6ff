/*
 * Copies the four views that DaiJQFragment's @Bind fields name out of the inflated layout into
 * those fields, and clears them again on unbind. Each lookup goes through findRequiredView, so a
 * layout that lacks one of these ids fails at bind time rather than leaving a field null. castView
 * then converts the found view to the field's declared type.
 */
package com.pelmevia.android.app.obvora.view.mine.djquan;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class DaiJQFragment$$ViewBinder<T extends DaiJQFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_listview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mDataLv'");
    target.mDataLv = finder.castView(view, R.id.lv_listview_data, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.layout_data_null, "field 'mNullLayou'");
    target.mNullLayou = finder.castView(view, R.id.layout_data_null, "field 'mNullLayou'");
    view = finder.findRequiredView(source, R.id.tv_how_use_djq, "field 'mTvHowUse'");
    target.mTvHowUse = finder.castView(view, R.id.tv_how_use_djq, "field 'mTvHowUse'");
  }

  /**
   * Nulling each field drops the fragment's references to the views of the layout it was bound to.
   */
  @Override
  public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
    target.mTvHowUse = null;
  }
}
