/*
 * Binds the send dialog's checkbox and text field, and wires the send button to sendDanmu. The
 * click goes through DebouncingOnClickListener, which ignores repeat clicks arriving in quick
 * succession. Each required lookup fails if its id is missing from the layout.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class DanmuSendDialogFragment$$ViewBinder<T extends DanmuSendDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cb_danmu, "field 'mCbDanmu'");
    target.mCbDanmu = (CheckBox) finder.castView(view, R.id.cb_danmu, "field 'mCbDanmu'");
    view = (View) finder.findRequiredView(source, R.id.et_danmu, "field 'mEtDanmu'");
    target.mEtDanmu = (EditText) finder.castView(view, R.id.et_danmu, "field 'mEtDanmu'");
    view = (View) finder.findRequiredView(source, R.id.btn_send, "method 'sendDanmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendDanmu();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are nulled, because the send button has no field of its own to clear.
    target.mCbDanmu = null;
    target.mEtDanmu = null;
  }
}
