/*
 * Assigns the six views of the change-password screen to the fragment's fields by id: the image
 * code, the old password, the new password twice, the code entry and the commit button. It
 * attaches no click listeners; the fragment registers its own in initListener. unbind clears all
 * six fields so the fragment keeps no view references after its view is destroyed.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class UpPasdFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.login.UpPasdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is missing from the inflated
    // layout, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.iv_security_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_security_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.et_old_pasd, "field 'mEtOldPasd'");
    target.mEtOldPasd = finder.castView(view, R.id.et_old_pasd, "field 'mEtOldPasd'");
    view = finder.findRequiredView(source, R.id.et_new_pasd, "field 'mEtNewPasd'");
    target.mEtNewPasd = finder.castView(view, R.id.et_new_pasd, "field 'mEtNewPasd'");
    view = finder.findRequiredView(source, R.id.et_new_pasd_again, "field 'mEtNewPasdAgain'");
    target.mEtNewPasdAgain = finder.castView(view, R.id.et_new_pasd_again, "field 'mEtNewPasdAgain'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit'");
    target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
  }

  @Override public void unbind(T target) {
    target.mIvCode = null;
    target.mEtOldPasd = null;
    target.mEtNewPasd = null;
    target.mEtNewPasdAgain = null;
    target.mEtCode = null;
    target.mBtnCommit = null;
  }
}
