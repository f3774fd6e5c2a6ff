/*
 * ButterKnife binder that finds the required tv_title view in the source, casts it into
 * HomeItemTitleViewHolder.mTvTitle, and nulls that field on unbind.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class HomeItemTitleViewHolder$$ViewBinder<T extends HomeItemTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
  }
}
