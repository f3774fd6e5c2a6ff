/*
 * Binds the four views of FindPsdFragmentDialog by resource ID into its fields, and clears them
 * again on unbind.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.TimeTextView;
import com.obvora.platform.R;

public class FindPsdFragmentDialog$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.login.FindPsdFragmentDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these IDs fails at bind time with the
   * quoted field name in the error. castView then checks that the view has the expected widget
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.getPhoneCode, "field 'mTvGetCode'");
    target.mTvGetCode = (TimeTextView) finder.castView(view, R.id.getPhoneCode, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = (Button) finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
  }

  /**
   * Nulls every bound field so the target no longer holds the views once unbind has run.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnNext = null;
  }
}
