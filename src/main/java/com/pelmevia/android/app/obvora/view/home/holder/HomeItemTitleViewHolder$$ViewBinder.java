/*
 * Connects the title holder's text field to the view with id tv_title on bind and sets it back to
 * null on unbind, so the holder keeps no view reference after unbinding.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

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
