/*
 * Looks up the reset-password dialog's two password fields and its commit button by view id and
 * assigns them to the fragment's fields. Clicks on the button go to the fragment's commit method
 * through a debouncing listener. unbind nulls the same three fields so the fragment keeps no view
 * references once its view is gone.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class ReSetPsdDialogFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.login.ReSetPsdDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so all three
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_new_pasd, "field 'mEtNewPasd'");
    target.mEtNewPasd = finder.castView(view, R.id.et_new_pasd, "field 'mEtNewPasd'");
    view = finder.findRequiredView(source, R.id.et_new_pasd_double, "field 'mEtNewPasdDouble'");
    target.mEtNewPasdDouble = finder.castView(view, R.id.et_new_pasd_double, "field 'mEtNewPasdDouble'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    // The debouncing listener ignores taps that arrive before the previous click has been handled,
    // so a quick double tap reaches commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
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
