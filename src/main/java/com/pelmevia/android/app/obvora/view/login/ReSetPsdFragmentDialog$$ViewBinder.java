/*
 * Butter Knife binder for the password reset dialog. bind finds the two password fields and the
 * commit button in the source view, casts each one and stores it on the target. A click on the
 * button calls the target's commit method. unbind sets the three fields back to null so the target
 * stops holding the views.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class ReSetPsdFragmentDialog$$ViewBinder<T extends ReSetPsdFragmentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a layout without one of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.et_new_pasd, "field 'mEtNewPasd'");
    target.mEtNewPasd = finder.castView(view, R.id.et_new_pasd, "field 'mEtNewPasd'");
    view = finder.findRequiredView(source, R.id.et_new_pasd_double, "field 'mEtNewPasdDouble'");
    target.mEtNewPasdDouble = finder.castView(view, R.id.et_new_pasd_double, "field 'mEtNewPasdDouble'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls commit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtNewPasd = null;
    target.mEtNewPasdDouble = null;
    target.mBtnCommit = null;
  }
}
