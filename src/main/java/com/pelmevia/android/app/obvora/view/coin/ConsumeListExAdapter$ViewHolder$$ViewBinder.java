/*
 * Wires a record row's three TextViews into a ConsumeListExAdapter.ViewHolder: bind looks up each
 * id inside source and assigns the cast view to its field, and unbind clears the same fields so
 * the holder no longer references the row views.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ConsumeListExAdapter$ViewHolder$$ViewBinder<T extends ConsumeListExAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text only labels the lookup in ButterKnife's error report when the id is
    // absent or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.recharge_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.recharge_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, R.id.recharge_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.recharge_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.recharge_coin, "field 'mIvCoin'");
    target.mIvCoin = (TextView) finder.castView(view, R.id.recharge_coin, "field 'mIvCoin'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvTime = null;
    target.mIvCoin = null;
  }
}
