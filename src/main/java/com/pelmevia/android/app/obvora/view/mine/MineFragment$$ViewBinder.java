/*
 * Connects MineFragment's layout to the fragment through ButterKnife. bind looks up each required
 * view in the source by id and stores fourteen of them in the fragment's fields, casting to the
 * field type where the field is not a plain View. It also attaches debounced click listeners that
 * forward to the fragment's handler methods. Several views share one handler, and many views are
 * looked up only to receive a listener. unbind nulls the same fourteen fields and leaves the
 * listeners on the views.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners never read it: they use the view passed
    // to doClick.
    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from source, so each of these ids must exist in the layout. ll_login needs no cast
    // because its field is a plain View.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mHeaderBackground'");
    target.mHeaderBackground = view;
    // The description names both the field and the click method because this one view feeds both.
    // castView then checks the view against the field's declared widget type.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mAvatar' and method 'onAvatar'");
    target.mAvatar = finder.castView(view, R.id.civ_avatar, "field 'mAvatar'");
    // The debounced listener ignores clicks that arrive while an earlier click is still being let
    // through, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatar(p0);
      }
    });
    // The name text calls the same onAvatar handler as the avatar, passing whichever view was
    // tapped.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onAvatar'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatar(p0);
      }
    });
    // Unlike onAvatar, the sign handler takes no view argument.
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onSignClick'");
    target.mBtnSign = finder.castView(view, R.id.btn_sign, "field 'mBtnSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMsg'");
    target.mTvMsg = finder.castView(view, R.id.tv_message, "field 'mTvMsg'");
    view = finder.findRequiredView(source, R.id.tv_score_num, "field 'mTvScoreNum'");
    target.mTvScoreNum = finder.castView(view, R.id.tv_score_num, "field 'mTvScoreNum'");
    view = finder.findRequiredView(source, R.id.tv_prize_of_day, "field 'mTvPrizeNew'");
    target.mTvPrizeNew = finder.castView(view, R.id.tv_prize_of_day, "field 'mTvPrizeNew'");
    view = finder.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'inviteHome'");
    target.mTvInvite = finder.castView(view, R.id.tv_invite, "field 'mTvInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteHome();
      }
    });
    // The invite divider is stored as a plain View. MineFragment hides and shows it together with
    // mTvInvite.
    view = finder.findRequiredView(source, R.id.border_invite, "field 'mVBorderInvite'");
    target.mVBorderInvite = view;
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'");
    target.mTvSign = finder.castView(view, R.id.tv_sign, "field 'mTvSign'");
    view = finder.findRequiredView(source, R.id.iv_vip_level, "field 'mIvVipLevel' and method 'onVipLevelClick'");
    target.mIvVipLevel = finder.castView(view, R.id.iv_vip_level, "field 'mIvVipLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipLevelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
    view = finder.findRequiredView(source, R.id.ll_menban, "field 'mMenban'");
    target.mMenban = finder.castView(view, R.id.ll_menban, "field 'mMenban'");
    view = finder.findRequiredView(source, R.id.tv_integral_weight, "field 'mTvIntegralWeight'");
    target.mTvIntegralWeight = finder.castView(view, R.id.tv_integral_weight, "field 'mTvIntegralWeight'");
    // From here on, views are looked up only to attach a listener and are never stored, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_treasure, "method 'treasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.treasure();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_credit, "method 'onCreditClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task, "method 'toTaskPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTaskPage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onServiceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlay_message, "method 'tomessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomessage();
      }
    });
    // tv_paycenter, tv_coin and ll_coin each get their own listener, but all three call paycenter.
    view = finder.findRequiredView(source, R.id.tv_paycenter, "method 'paycenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paycenter();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coin, "method 'paycenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paycenter();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coin, "method 'paycenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paycenter();
      }
    });
    // rlay_prize_of_day and, below, ll_draw both lead to prizeOfDay.
    view = finder.findRequiredView(source, R.id.rlay_prize_of_day, "method 'prizeOfDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prizeOfDay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_draw, "method 'prizeOfDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prizeOfDay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gift, "method 'onGiftClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mall, "method 'onMallClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMallClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClickCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
  }

  /**
   * Clears exactly the fourteen fields assigned in bind. Click-only views were never kept, and
   * their listeners stay attached.
   */
  @Override
  public void unbind(T target) {
    target.mHeaderBackground = null;
    target.mAvatar = null;
    target.mTvName = null;
    target.mBtnSign = null;
    target.mTvMsg = null;
    target.mTvScoreNum = null;
    target.mTvPrizeNew = null;
    target.mTvInvite = null;
    target.mVBorderInvite = null;
    target.mTvSign = null;
    target.mIvVipLevel = null;
    target.mTvSetting = null;
    target.mMenban = null;
    target.mTvIntegralWeight = null;
  }
}
