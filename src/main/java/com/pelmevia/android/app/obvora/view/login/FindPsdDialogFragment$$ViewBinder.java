/*
 * Wires the four widget fields of FindPsdDialogFragment to views in a layout source and clears
 * them again. bind uses ButterKnife's finder to look up each required view by id and cast it to
 * the field's type, and unbind sets the same four fields back to null so the fragment stops
 * holding those views.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class FindPsdDialogFragment$$ViewBinder<T extends FindPsdDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.getPhoneCode, "field 'mTvGetCode'");
    target.mTvGetCode = finder.castView(view, R.id.getPhoneCode, "field 'mTvGetCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnNext = null;
  }
}
