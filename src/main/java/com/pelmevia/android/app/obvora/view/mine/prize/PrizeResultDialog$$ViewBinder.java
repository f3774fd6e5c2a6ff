/*
 * Fills each @Bind view field of a PrizeResultDialog, or of a subclass, from its layout, and
 * clears the same fields again. bind looks up every id in source through the Finder, casts the
 * view to the field's declared type and assigns it straight to the target's field. unbind sets
 * those fields back to null. bind must run before any dialog code reads a field. Both methods must
 * list the same fields, so that no field keeps a view from a torn-down layout after unbind.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

/**
 * T is bounded by PrizeResultDialog, so a subclass of the dialog can use this binder. Because
 * fields are assigned directly, the dialog declares them package-visible or protected rather than
 * private.
 */
public class PrizeResultDialog$$ViewBinder<T extends PrizeResultDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each of the 37 lookups uses findRequiredView, so every id must exist in source; an absent id
    // makes ButterKnife throw at bind time instead of leaving the field null.
    View view;
    // The quoted string only labels the field in the failure message. It should name the same
    // field that the following castView line assigns, or an error will point at the wrong field.
    view = finder.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    // castView infers its target type from the assignment. The content_view element must therefore
    // be an AutoRelativeLayout or a subclass of it, or binding fails with a cast error.
    target.mContentView = finder.castView(view, R.id.content_view, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.body_bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.body_bg, "field 'mBg'");
    // Here the id and the field name do not match (type_jfcjbz goes into mTypeJFCJ). Renaming
    // either side means editing the id, the label string and the field together.
    view = finder.findRequiredView(source, R.id.type_jfcjbz, "field 'mTypeJFCJ'");
    target.mTypeJFCJ = finder.castView(view, R.id.type_jfcjbz, "field 'mTypeJFCJ'");
    view = finder.findRequiredView(source, R.id.type_jfbz, "field 'mTypeJFBZ'");
    target.mTypeJFBZ = finder.castView(view, R.id.type_jfbz, "field 'mTypeJFBZ'");
    view = finder.findRequiredView(source, R.id.type_jf, "field 'mTypeJF'");
    target.mTypeJF = finder.castView(view, R.id.type_jf, "field 'mTypeJF'");
    view = finder.findRequiredView(source, R.id.type_lb, "field 'mTypeLB'");
    target.mTypeLB = finder.castView(view, R.id.type_lb, "field 'mTypeLB'");
    view = finder.findRequiredView(source, R.id.type_ll, "field 'mTypeLL'");
    target.mTypeLL = finder.castView(view, R.id.type_ll, "field 'mTypeLL'");
    view = finder.findRequiredView(source, R.id.type_lll, "field 'mTypeLLL'");
    target.mTypeLLL = finder.castView(view, R.id.type_lll, "field 'mTypeLLL'");
    view = finder.findRequiredView(source, R.id.type_xh, "field 'mTypeXH'");
    target.mTypeXH = finder.castView(view, R.id.type_xh, "field 'mTypeXH'");
    // This id starts with btv_ rather than the btn_ used by the other buttons. A search for btn_
    // ids will not find this binding.
    view = finder.findRequiredView(source, R.id.btv_to_signin, "field 'mBtnJFBZ_QD'");
    target.mBtnJFBZ_QD = finder.castView(view, R.id.btv_to_signin, "field 'mBtnJFBZ_QD'");
    view = finder.findRequiredView(source, R.id.btn_jfcj, "field 'mBtnJFCJ_AGAIN'");
    target.mBtnJFCJ_AGAIN = finder.castView(view, R.id.btn_jfcj, "field 'mBtnJFCJ_AGAIN'");
    view = finder.findRequiredView(source, R.id.tv_jfcj_jfs, "field 'mTvJFCJ_JFS'");
    target.mTvJFCJ_JFS = finder.castView(view, R.id.tv_jfcj_jfs, "field 'mTvJFCJ_JFS'");
    // tv_get_score feeds mTvJF_JF. The id shares no stem with the field, unlike most pairs in this
    // method.
    view = finder.findRequiredView(source, R.id.tv_get_score, "field 'mTvJF_JF'");
    target.mTvJF_JF = finder.castView(view, R.id.tv_get_score, "field 'mTvJF_JF'");
    view = finder.findRequiredView(source, R.id.btn_jf_sc, "field 'mBtnJF_SC'");
    target.mBtnJF_SC = finder.castView(view, R.id.btn_jf_sc, "field 'mBtnJF_SC'");
    view = finder.findRequiredView(source, R.id.btn_jf_again, "field 'mBtnJF_AGAIN'");
    target.mBtnJF_AGAIN = finder.castView(view, R.id.btn_jf_again, "field 'mBtnJF_AGAIN'");
    view = finder.findRequiredView(source, R.id.tv_lb_get, "field 'mTvLB_GET'");
    target.mTvLB_GET = finder.castView(view, R.id.tv_lb_get, "field 'mTvLB_GET'");
    view = finder.findRequiredView(source, R.id.tv_lb_kf, "field 'mTvLB_KF'");
    target.mTvLB_KF = finder.castView(view, R.id.tv_lb_kf, "field 'mTvLB_KF'");
    view = finder.findRequiredView(source, R.id.btn_lb_kf, "field 'mBtnLB_KF'");
    target.mBtnLB_KF = finder.castView(view, R.id.btn_lb_kf, "field 'mBtnLB_KF'");
    view = finder.findRequiredView(source, R.id.btn_lb_again, "field 'mBtnLB_AGAIN'");
    target.mBtnLB_AGAIN = finder.castView(view, R.id.btn_lb_again, "field 'mBtnLB_AGAIN'");
    view = finder.findRequiredView(source, R.id.et_lb_qq, "field 'mEtLB_QQ'");
    target.mEtLB_QQ = finder.castView(view, R.id.et_lb_qq, "field 'mEtLB_QQ'");
    view = finder.findRequiredView(source, R.id.tv_ll_get, "field 'mTvLL_GET'");
    target.mTvLL_GET = finder.castView(view, R.id.tv_ll_get, "field 'mTvLL_GET'");
    view = finder.findRequiredView(source, R.id.et_ll_name, "field 'mEtLL_NAME'");
    target.mEtLL_NAME = finder.castView(view, R.id.et_ll_name, "field 'mEtLL_NAME'");
    view = finder.findRequiredView(source, R.id.et_ll_phone, "field 'mEtLL_PHONE'");
    target.mEtLL_PHONE = finder.castView(view, R.id.et_ll_phone, "field 'mEtLL_PHONE'");
    view = finder.findRequiredView(source, R.id.btn_ll_pass, "field 'mBtnLL_PASS'");
    target.mBtnLL_PASS = finder.castView(view, R.id.btn_ll_pass, "field 'mBtnLL_PASS'");
    view = finder.findRequiredView(source, R.id.btn_ll_get, "field 'mBtnLL_GET'");
    target.mBtnLL_GET = finder.castView(view, R.id.btn_ll_get, "field 'mBtnLL_GET'");
    view = finder.findRequiredView(source, R.id.tv_lll_get, "field 'mTvLLL_GET'");
    target.mTvLLL_GET = finder.castView(view, R.id.tv_lll_get, "field 'mTvLLL_GET'");
    view = finder.findRequiredView(source, R.id.et_lll_name, "field 'mEtLLL_NAME'");
    target.mEtLLL_NAME = finder.castView(view, R.id.et_lll_name, "field 'mEtLLL_NAME'");
    view = finder.findRequiredView(source, R.id.et_lll_phone, "field 'mEtLLL_PHONE'");
    target.mEtLLL_PHONE = finder.castView(view, R.id.et_lll_phone, "field 'mEtLLL_PHONE'");
    view = finder.findRequiredView(source, R.id.et_lll_address, "field 'mEtLLL_ADDRESS'");
    target.mEtLLL_ADDRESS = finder.castView(view, R.id.et_lll_address, "field 'mEtLLL_ADDRESS'");
    view = finder.findRequiredView(source, R.id.btn_lll_pass, "field 'mBtnLLL_PASS'");
    target.mBtnLLL_PASS = finder.castView(view, R.id.btn_lll_pass, "field 'mBtnLLL_PASS'");
    view = finder.findRequiredView(source, R.id.btn_lll_get, "field 'mBtnLLL_GET'");
    target.mBtnLLL_GET = finder.castView(view, R.id.btn_lll_get, "field 'mBtnLLL_GET'");
    view = finder.findRequiredView(source, R.id.tv_xh_get, "field 'mTvXH_GET'");
    target.mTvXH_GET = finder.castView(view, R.id.tv_xh_get, "field 'mTvXH_GET'");
    // The target field is a URLImageView2, not the URLImageView used for mBg. The layout element
    // for iv_xh_info must match that type.
    view = finder.findRequiredView(source, R.id.iv_xh_info, "field 'mIvXH_INFO'");
    target.mIvXH_INFO = finder.castView(view, R.id.iv_xh_info, "field 'mIvXH_INFO'");
    // web_gift_info has to be a WebView in the layout, because the dialog loads HTML content into
    // this field.
    view = finder.findRequiredView(source, R.id.web_gift_info, "field 'mWebvXH_INFO'");
    target.mWebvXH_INFO = finder.castView(view, R.id.web_gift_info, "field 'mWebvXH_INFO'");
    view = finder.findRequiredView(source, R.id.btn_xh_login, "field 'mBtnXH_LOGIN'");
    target.mBtnXH_LOGIN = finder.castView(view, R.id.btn_xh_login, "field 'mBtnXH_LOGIN'");
    view = finder.findRequiredView(source, R.id.btn_xh_more, "field 'mBtnXH_MORE'");
    target.mBtnXH_MORE = finder.castView(view, R.id.btn_xh_more, "field 'mBtnXH_MORE'");
    view = finder.findRequiredView(source, R.id.btn_xh_again, "field 'mBtnXH_AGAIN'");
    target.mBtnXH_AGAIN = finder.castView(view, R.id.btn_xh_again, "field 'mBtnXH_AGAIN'");
  }

  @Override
  public void unbind(T target) {
    target.mContentView = null;
    target.mBg = null;
    target.mTypeJFCJ = null;
    target.mTypeJFBZ = null;
    target.mTypeJF = null;
    target.mTypeLB = null;
    target.mTypeLL = null;
    target.mTypeLLL = null;
    target.mTypeXH = null;
    target.mBtnJFBZ_QD = null;
    target.mBtnJFCJ_AGAIN = null;
    target.mTvJFCJ_JFS = null;
    target.mTvJF_JF = null;
    target.mBtnJF_SC = null;
    target.mBtnJF_AGAIN = null;
    target.mTvLB_GET = null;
    target.mTvLB_KF = null;
    target.mBtnLB_KF = null;
    target.mBtnLB_AGAIN = null;
    target.mEtLB_QQ = null;
    target.mTvLL_GET = null;
    target.mEtLL_NAME = null;
    target.mEtLL_PHONE = null;
    target.mBtnLL_PASS = null;
    target.mBtnLL_GET = null;
    target.mTvLLL_GET = null;
    target.mEtLLL_NAME = null;
    target.mEtLLL_PHONE = null;
    target.mEtLLL_ADDRESS = null;
    target.mBtnLLL_PASS = null;
    target.mBtnLLL_GET = null;
    target.mTvXH_GET = null;
    target.mIvXH_INFO = null;
    target.mWebvXH_INFO = null;
    target.mBtnXH_LOGIN = null;
    target.mBtnXH_MORE = null;
    target.mBtnXH_AGAIN = null;
  }
}
