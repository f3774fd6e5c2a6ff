/*
 * Binds SubjectFragment's SuperRecyclerView and scroll-to-top ImageButton from the inflated
 * layout, using findRequiredView so a missing id fails inside bind. unbind nulls both fields, so
 * the fragment keeps no reference to those views once it runs.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SubjectFragment$$ViewBinder<T extends SubjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'mRvComment'");
    target.mRvComment = finder.<SuperRecyclerView>castView(view, R.id.rv_comment, "field 'mRvComment'");
    view = finder.findRequiredView(source, R.id.ib_top, "field 'mIbTop'");
    target.mIbTop = finder.<ImageButton>castView(view, R.id.ib_top, "field 'mIbTop'");
  }

  @Override public void unbind(T target) {
    target.mRvComment = null;
    target.mIbTop = null;
  }
}
