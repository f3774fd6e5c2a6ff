/*
 * Binds the required rv_judge RecyclerView into a JudgeFragment's mRvJudge field, failing at bind
 * time if missing, and nulls it again on unbind.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class JudgeFragment$$ViewBinder<T extends JudgeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_judge, "field 'mRvJudge'");
    target.mRvJudge = (RecyclerView) finder.castView(view, R.id.rv_judge, "field 'mRvJudge'");
  }

  @Override public void unbind(T target) {
    target.mRvJudge = null;
  }
}
