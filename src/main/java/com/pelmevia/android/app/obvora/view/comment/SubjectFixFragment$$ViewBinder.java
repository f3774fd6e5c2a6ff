/*
 * Binds the two views SubjectFixFragment reads from its inflated layout: the comment RecyclerView
 * and the empty-state view. Each is looked up as a required view, so a missing id fails inside
 * bind, and unbind sets both fields back to null.
 */
package com.pelmevia.android.app.obvora.view.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class SubjectFixFragment$$ViewBinder<T extends SubjectFixFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'mRvComment'");
    target.mRvComment = finder.<RecyclerView>castView(view, R.id.rv_comment, "field 'mRvComment'");
    view = finder.findRequiredView(source, R.id.include_empty_comment, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override public void unbind(T target) {
    target.mRvComment = null;
    target.mEmptyView = null;
  }
}
