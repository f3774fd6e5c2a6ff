/*
 * Binds the required tv_judge text view into a JudgeAdapter.Holder's mTvJudge field when a row is
 * created, and clears it on unbind.
 */
package com.pelmevia.android.app.obvora.view.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class JudgeAdapter$Holder$$ViewBinder<T extends JudgeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_judge, "field 'mTvJudge'");
    target.mTvJudge = (TextView) finder.castView(view, R.id.tv_judge, "field 'mTvJudge'");
  }

  @Override public void unbind(T target) {
    target.mTvJudge = null;
  }
}
