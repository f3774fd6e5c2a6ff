/*
 * Attaches ActivityFragment's two views from its layout: the list under id rv_girls goes into
 * mRvActivity and the text under tv_empty_error goes into mTvEmptyError, each found as a required
 * view and cast to its field type.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ActivityFragment$$ViewBinder<T extends ActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_girls, "field 'mRvActivity'");
    target.mRvActivity = (SuperRecyclerView) finder.castView(view, R.id.rv_girls, "field 'mRvActivity'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmptyError'");
    target.mTvEmptyError = (TextView) finder.castView(view, R.id.tv_empty_error, "field 'mTvEmptyError'");
  }

  /**
   * Clears both fields so the fragment holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRvActivity = null;
    target.mTvEmptyError = null;
  }
}
