/*
 * Connects the holder's content and date text fields to the views tv_content and tv_date on bind
 * and sets both to null on unbind. If either view is missing from the layout, findRequiredView
 * fails.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ListListViewHolder$$ViewBinder<T extends ListListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvDate = null;
  }
}
