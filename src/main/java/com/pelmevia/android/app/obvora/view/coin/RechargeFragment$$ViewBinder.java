/*
 * Connects a RechargeFragment to its inflated layout. bind looks up sixteen views by resource id,
 * casts each to the type of its field and stores it on the target, then attaches click listeners
 * that forward to the fragment's handlers. unbind sets the same sixteen fields to null. bind must
 * run after the layout exists and before the fragment touches any bound field or handler.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

/**
 * Fields are reached through T, so the same binder also serves any subclass of RechargeFragment.
 */
public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how to search it. Each lookup
   * passes a description string that ButterKnife puts into the exception it throws when a required
   * view is absent, so a missing id fails here rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below captures target, not this
    // variable, so reassigning it does not change earlier listeners.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_paytype, "field 'mTvPayType' and method 'onPayTypeClick'");
    target.mTvPayType = (TextView) finder.castView(view, R.id.tv_paytype, "field 'mTvPayType'");
    // DebouncingOnClickListener ignores clicks until its reset has been posted back on the main
    // thread, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayTypeClick();
      }
    });
    // The edit text also gets a click listener, so tapping it can clear the preset choices through
    // onClickEdit.
    view = (View) finder.findRequiredView(source, R.id.edittext_custom, "field 'mEdtCustom' and method 'onClickEdit'");
    target.mEdtCustom = (EditText) finder.castView(view, R.id.edittext_custom, "field 'mEdtCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onCommitClick'");
    target.mBtnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
    // layoutType gets no listener; the fragment uses it only as the anchor for its payment-type
    // popup.
    view = (View) finder.findRequiredView(source, R.id.title_type, "field 'layoutType'");
    target.layoutType = (RelativeLayout) finder.castView(view, R.id.title_type, "field 'layoutType'");
    // All six amount buttons route to the same handler and pass the clicked view, so the fragment
    // tells them apart by view id. A new preset needs the same pattern here and in the fragment's
    // id list.
    view = (View) finder.findRequiredView(source, R.id.img_ic_choose_100, "field 'mSubscript100' and method 'onCoin100Click'");
    target.mSubscript100 = (RadioButton) finder.castView(view, R.id.img_ic_choose_100, "field 'mSubscript100'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin100Click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_ic_choose_300, "field 'mSubscript300' and method 'onCoin100Click'");
    target.mSubscript300 = (RadioButton) finder.castView(view, R.id.img_ic_choose_300, "field 'mSubscript300'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin100Click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_ic_choose_500, "field 'mSubscript500' and method 'onCoin100Click'");
    target.mSubscript500 = (RadioButton) finder.castView(view, R.id.img_ic_choose_500, "field 'mSubscript500'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin100Click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_ic_choose_1000, "field 'mSubscript1000' and method 'onCoin100Click'");
    target.mSubscript1000 = (RadioButton) finder.castView(view, R.id.img_ic_choose_1000, "field 'mSubscript1000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin100Click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_ic_choose_5000, "field 'mSubscript5000' and method 'onCoin100Click'");
    target.mSubscript5000 = (RadioButton) finder.castView(view, R.id.img_ic_choose_5000, "field 'mSubscript5000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin100Click(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_ic_choose_10000, "field 'mSubscript10000' and method 'onCoin100Click'");
    target.mSubscript10000 = (RadioButton) finder.castView(view, R.id.img_ic_choose_10000, "field 'mSubscript10000'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoin100Click(p0);
      }
    });
    // The six price labels are only displayed and get no listeners.
    view = (View) finder.findRequiredView(source, R.id.tv_rmb100, "field 'mTvRmb100'");
    target.mTvRmb100 = (TextView) finder.castView(view, R.id.tv_rmb100, "field 'mTvRmb100'");
    view = (View) finder.findRequiredView(source, R.id.tv_rmb300, "field 'mTvRmb300'");
    target.mTvRmb300 = (TextView) finder.castView(view, R.id.tv_rmb300, "field 'mTvRmb300'");
    view = (View) finder.findRequiredView(source, R.id.tv_rmb500, "field 'mTvRmb500'");
    target.mTvRmb500 = (TextView) finder.castView(view, R.id.tv_rmb500, "field 'mTvRmb500'");
    view = (View) finder.findRequiredView(source, R.id.tv_rmb1000, "field 'mTvRmb1000'");
    target.mTvRmb1000 = (TextView) finder.castView(view, R.id.tv_rmb1000, "field 'mTvRmb1000'");
    view = (View) finder.findRequiredView(source, R.id.tv_rmb5000, "field 'mTvRmb5000'");
    target.mTvRmb5000 = (TextView) finder.castView(view, R.id.tv_rmb5000, "field 'mTvRmb5000'");
    view = (View) finder.findRequiredView(source, R.id.tv_rmb10000, "field 'mTvRmb10000'");
    target.mTvRmb10000 = (TextView) finder.castView(view, R.id.tv_rmb10000, "field 'mTvRmb10000'");
  }

  /**
   * Clears each field that bind filled, so the fragment keeps no reference to views that have gone
   * away.
   */
  @Override
  public void unbind(T target) {
    target.mTvPayType = null;
    target.mEdtCustom = null;
    target.mBtnCommit = null;
    target.layoutType = null;
    target.mSubscript100 = null;
    target.mSubscript300 = null;
    target.mSubscript500 = null;
    target.mSubscript1000 = null;
    target.mSubscript5000 = null;
    target.mSubscript10000 = null;
    target.mTvRmb100 = null;
    target.mTvRmb300 = null;
    target.mTvRmb500 = null;
    target.mTvRmb1000 = null;
    target.mTvRmb5000 = null;
    target.mTvRmb10000 = null;
  }
}
