/*
 * Connects the holder's mRvFeature field to the RecyclerView with id rv_home_feature on bind and
 * sets it to null on unbind, so subclasses can use it only while bound.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ListViewHolder$$ViewBinder<T extends ListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_feature, "field 'mRvFeature'");
    target.mRvFeature = finder.castView(view, R.id.rv_home_feature, "field 'mRvFeature'");
  }

  @Override public void unbind(T target) {
    target.mRvFeature = null;
  }
}
