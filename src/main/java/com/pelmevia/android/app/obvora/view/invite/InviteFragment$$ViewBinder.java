/*
 * Connects InviteFragment to its inflated layout. bind looks up each view by id in the source,
 * casts it to the declared field type and stores it on the target. It also attaches click
 * listeners that all forward to the fragment's single onBtnClick handler. unbind clears the same
 * sixteen view fields, so bind must run before the fragment reads any of them and unbind only
 * after it stops using them.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

/**
 * Generic over T so subclasses of InviteFragment bind through the same code; the fields are
 * assigned directly, which works because the fragment declares them package-private in the same
 * package.
 */
public class InviteFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.invite.InviteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with an error naming the quoted field or method when the id is
    // absent from the layout, so binding stops at the first missing view; castView does the same
    // when the view is of a different class.
    View view;
    view = finder.findRequiredView(source, R.id.my_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = (TextView) finder.castView(view, R.id.my_invite_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, R.id.my_friend_num, "field 'tvInviteNum'");
    target.tvInviteNum = (TextView) finder.castView(view, R.id.my_friend_num, "field 'tvInviteNum'");
    view = finder.findRequiredView(source, R.id.my_invite_remark, "field 'tvInviteRemark'");
    target.tvInviteRemark = (TextView) finder.castView(view, R.id.my_invite_remark, "field 'tvInviteRemark'");
    view = finder.findRequiredView(source, R.id.tv_invite_vouchers_num, "field 'tvInviteVouchersNum'");
    target.tvInviteVouchersNum = (TextView) finder.castView(view, R.id.tv_invite_vouchers_num, "field 'tvInviteVouchersNum'");
    view = finder.findRequiredView(source, R.id.tv_invite_vouchers_num_can, "field 'tvInviteVouchersCan'");
    target.tvInviteVouchersCan = (TextView) finder.castView(view, R.id.tv_invite_vouchers_num_can, "field 'tvInviteVouchersCan'");
    // A view that is both a field and a click target is found once, so the same view object
    // receives the cast field and the listener.
    view = finder.findRequiredView(source, R.id.invite_share, "field 'btnShare' and method 'onBtnClick'");
    target.btnShare = (Button) finder.castView(view, R.id.invite_share, "field 'btnShare'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, which helps keep a quick double tap from starting the same action twice before
    // doClick forwards to onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.friend_invite, "field 'btnInvite' and method 'onBtnClick'");
    target.btnInvite = (Button) finder.castView(view, R.id.friend_invite, "field 'btnInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_friend_list, "field 'btnFriendList' and method 'onBtnClick'");
    target.btnFriendList = (Button) finder.castView(view, R.id.my_friend_list, "field 'btnFriendList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.body_tuiguang_yes, "field 'mTgYES'");
    target.mTgYES = (AutoLinearLayout) finder.castView(view, R.id.body_tuiguang_yes, "field 'mTgYES'");
    view = finder.findRequiredView(source, R.id.body_tuiguang_no, "field 'mTgNO'");
    target.mTgNO = (AutoLinearLayout) finder.castView(view, R.id.body_tuiguang_no, "field 'mTgNO'");
    view = finder.findRequiredView(source, R.id.my_friend_content, "field 'myFriendContent'");
    target.myFriendContent = (TextView) finder.castView(view, R.id.my_friend_content, "field 'myFriendContent'");
    view = finder.findRequiredView(source, R.id.tv_lbb_wtq, "field 'tvLlb_wtq'");
    target.tvLlb_wtq = (TextView) finder.castView(view, R.id.tv_lbb_wtq, "field 'tvLlb_wtq'");
    view = finder.findRequiredView(source, R.id.tv_lbb_sqz, "field 'tvLlb_sqz'");
    target.tvLlb_sqz = (TextView) finder.castView(view, R.id.tv_lbb_sqz, "field 'tvLlb_sqz'");
    view = finder.findRequiredView(source, R.id.tv_lbb_ytq, "field 'tvLlb_ytq'");
    target.tvLlb_ytq = (TextView) finder.castView(view, R.id.tv_lbb_ytq, "field 'tvLlb_ytq'");
    view = finder.findRequiredView(source, R.id.tv_llb_gz, "field 'tvLlb_gz'");
    target.tvLlb_gz = (TextView) finder.castView(view, R.id.tv_llb_gz, "field 'tvLlb_gz'");
    view = finder.findRequiredView(source, R.id.btv_llb_tx, "field 'btv_llb_tx' and method 'onBtnClick'");
    target.btv_llb_tx = (Button) finder.castView(view, R.id.btv_llb_tx, "field 'btv_llb_tx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // These three ids are only click targets with no matching field, so the fragment never reads
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btv_llb_to_be, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invite_vouchers, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invite_vouchers_can, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  /**
   * Nulls only the fields; the listeners set in bind stay on the views and keep a reference to the
   * target until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.tvInviteCode = null;
    target.tvInviteNum = null;
    target.tvInviteRemark = null;
    target.tvInviteVouchersNum = null;
    target.tvInviteVouchersCan = null;
    target.btnShare = null;
    target.btnInvite = null;
    target.btnFriendList = null;
    target.mTgYES = null;
    target.mTgNO = null;
    target.myFriendContent = null;
    target.tvLlb_wtq = null;
    target.tvLlb_sqz = null;
    target.tvLlb_ytq = null;
    target.tvLlb_gz = null;
    target.btv_llb_tx = null;
  }
}
