/*
 * Finds the rv_home and tv_empty_error views in the source and assigns them to HomeFragment's
 * mRvHome and tvEmpty; findRequiredView fails if either is absent, and unbind sets both fields
 * back to null.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home, "field 'mRvHome'");
    target.mRvHome = finder.castView(view, R.id.rv_home, "field 'mRvHome'");
    view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty_error, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.mRvHome = null;
    target.tvEmpty = null;
  }
}
