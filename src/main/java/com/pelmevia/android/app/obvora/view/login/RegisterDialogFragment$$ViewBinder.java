/*
 * Binds the register dialog's invite-code field and protocol checkbox to the fragment by id.
 * Debounced clicks on the protocol text are routed to openProtocol. That text is not kept in a
 * field, so unbind nulls only the two bound views.
 */
package com.pelmevia.android.app.obvora.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class RegisterDialogFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.login.RegisterDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
    view = finder.findRequiredView(source, R.id.cb_protocol, "field 'mCbProtocol'");
    target.mCbProtocol = finder.castView(view, R.id.cb_protocol, "field 'mCbProtocol'");
    // The protocol label is looked up only to attach the listener, but it must still be in the
    // layout or binding fails.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'openProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.openProtocol();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtInviteCode = null;
    target.mCbProtocol = null;
  }
}
