/*
 * Binds the six voucher amount views and the submit view of an InviteVoucherDialog, and clears
 * them again. bind looks up each id with findRequiredView and casts it to TextView; the submit
 * view is also a TextView, not a Button. unbind nulls all seven fields, so the dialog drops its
 * view references once its view is gone. The ids and field names go in matching pairs, and the
 * quoted name in each call only labels the field in the error raised when an id is missing or has
 * the wrong type.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

@SuppressWarnings("unchecked")
public class InviteVoucherDialog$$ViewBinder<T extends InviteVoucherDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each amount option is bound as a plain TextView, so the layout may use any TextView subclass
    // for these ids.
    view = finder.findRequiredView(source, R.id.rb_voucher_5, "field 'mRbVoucher5'");
    target.mRbVoucher5 = (TextView) finder.castView(view, R.id.rb_voucher_5, "field 'mRbVoucher5'");
    view = finder.findRequiredView(source, R.id.rb_voucher_10, "field 'mRbVoucher10'");
    target.mRbVoucher10 = (TextView) finder.castView(view, R.id.rb_voucher_10, "field 'mRbVoucher10'");
    view = finder.findRequiredView(source, R.id.rb_voucher_30, "field 'mRbVoucher30'");
    target.mRbVoucher30 = (TextView) finder.castView(view, R.id.rb_voucher_30, "field 'mRbVoucher30'");
    view = finder.findRequiredView(source, R.id.rb_voucher_50, "field 'mRbVoucher50'");
    target.mRbVoucher50 = (TextView) finder.castView(view, R.id.rb_voucher_50, "field 'mRbVoucher50'");
    view = finder.findRequiredView(source, R.id.rb_voucher_100, "field 'mRbVoucher100'");
    target.mRbVoucher100 = (TextView) finder.castView(view, R.id.rb_voucher_100, "field 'mRbVoucher100'");
    view = finder.findRequiredView(source, R.id.rb_voucher_200, "field 'mRbVoucher200'");
    target.mRbVoucher200 = (TextView) finder.castView(view, R.id.rb_voucher_200, "field 'mRbVoucher200'");
    // The submit control is cast to TextView, matching the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
    target.mBtnSubmit = (TextView) finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the seven fields that bind set.
    target.mRbVoucher5 = null;
    target.mRbVoucher10 = null;
    target.mRbVoucher30 = null;
    target.mRbVoucher50 = null;
    target.mRbVoucher100 = null;
    target.mRbVoucher200 = null;
    target.mBtnSubmit = null;
  }
}
