/*
 * Looks up the gift list and the empty-state text by id in the inflated layout and assigns them to
 * GiftFragment's fields; findRequiredView fails when either view is absent.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class GiftFragment$$ViewBinder<T extends GiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_gift, "field 'mRvGift'");
    target.mRvGift = finder.<SuperRecyclerView>castView(view, R.id.rv_gift, "field 'mRvGift'");
    view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmpty'");
    target.mTvEmpty = finder.<TextView>castView(view, R.id.tv_empty_error, "field 'mTvEmpty'");
  }

  /**
   * Clears both references so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mRvGift = null;
    target.mTvEmpty = null;
  }
}
