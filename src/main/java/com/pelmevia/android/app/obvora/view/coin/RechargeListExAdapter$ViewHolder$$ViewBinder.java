/*
 * Wires the recharge row's ViewHolder to its layout: bind looks up each of the five required views
 * by id in source and casts it into the matching holder field, and unbind clears those fields
 * again. The string argument only names the field in the error ButterKnife raises when a required
 * view is missing or has the wrong type.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class RechargeListExAdapter$ViewHolder$$ViewBinder<T extends RechargeListExAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.recharge_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.recharge_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.recharge_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.recharge_statu, "field 'mTvStatu'");
    target.mTvStatu = finder.castView(view, R.id.recharge_statu, "field 'mTvStatu'");
    view = finder.findRequiredView(source, R.id.recharge_coin, "field 'mIvCoin'");
    target.mIvCoin = finder.castView(view, R.id.recharge_coin, "field 'mIvCoin'");
    view = finder.findRequiredView(source, R.id.recharge_money, "field 'mIvMoney'");
    target.mIvMoney = finder.castView(view, R.id.recharge_money, "field 'mIvMoney'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer points at the views of a discarded
   * row.
   */
  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvStatu = null;
    target.mIvCoin = null;
    target.mIvMoney = null;
  }
}
