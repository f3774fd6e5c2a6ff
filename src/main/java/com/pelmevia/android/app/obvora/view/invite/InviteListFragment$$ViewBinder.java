/*
 * Binds three views from the inflated layout into an InviteListFragment's package-visible fields,
 * and later clears them. bind looks up each id with findRequiredView and then casts the result to
 * the field's type. unbind nulls the same three fields, so the fragment keeps no references to
 * views that have gone away.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obvora.platform.R;

@SuppressWarnings("unchecked")
public class InviteListFragment$$ViewBinder<T extends InviteListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_refresh, "field 'mRefreshLayout'");
    // The description string only labels the field in the error that ButterKnife raises when the
    // id is missing or has the wrong type.
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.invite_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_my_invite, "field 'mDataLv'");
    target.mDataLv = (ListView) finder.castView(view, R.id.lv_my_invite, "field 'mDataLv'");
    view = finder.findRequiredView(source, R.id.invite_data_null, "field 'mNullLayou'");
    // The empty-state id is cast to the refresh layout type too, so the layout must use that
    // widget for this id.
    target.mNullLayou = (BGARefreshLayout) finder.castView(view, R.id.invite_data_null, "field 'mNullLayou'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set that bind filled, so every bound view is released.
    target.mRefreshLayout = null;
    target.mDataLv = null;
    target.mNullLayou = null;
  }
}
