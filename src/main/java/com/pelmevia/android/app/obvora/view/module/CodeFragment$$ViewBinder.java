/*
 * Binds the avatar, account name and QR image views of the code screen into a CodeFragment's
 * fields by id, and unbind clears the same three fields. Each lookup is required, so a missing id
 * stops binding with an error naming the field.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.obvora.platform.R;

public class CodeFragment$$ViewBinder<T extends CodeFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.civ_avatar, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.img_qrcode, "field 'qeCodeImg'");
    target.qeCodeImg = finder.castView(view, R.id.img_qrcode, "field 'qeCodeImg'");
  }

  @Override public void unbind(T target) {
    target.mCircleImageView = null;
    target.tvAccount = null;
    target.qeCodeImg = null;
  }
}
