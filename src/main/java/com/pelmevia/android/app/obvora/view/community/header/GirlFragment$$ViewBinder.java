/*
 * Wires GirlFragment's views: the list under id rv_girls becomes mRvGirls and the text under
 * tv_empty_error becomes mTvEmptyError, both looked up as required views and cast to the field
 * types.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class GirlFragment$$ViewBinder<T extends GirlFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_girls, "field 'mRvGirls'");
    target.mRvGirls = (SuperRecyclerView) finder.castView(view, R.id.rv_girls, "field 'mRvGirls'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty_error, "field 'mTvEmptyError'");
    target.mTvEmptyError = (TextView) finder.castView(view, R.id.tv_empty_error, "field 'mTvEmptyError'");
  }

  /**
   * Nulling both fields releases the fragment's hold on the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mRvGirls = null;
    target.mTvEmptyError = null;
  }
}
