/*
 * ButterKnife binder for CoinHomeFragment: it finds four views by id, assigns each to its field
 * after a type check, and attaches a click listener calling the matching handler for balance,
 * recharge, detail and the balance-text refresh. DebouncingOnClickListener ignores clicks that
 * arrive before the main thread has handled the previous one, so a double tap does not open a
 * screen twice. unbind clears the fields but leaves the listeners on the views.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class CoinHomeFragment$$ViewBinder<T extends CoinHomeFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_my_balance, "field 'mLayoutBalance' and method 'onBalanceClick'");
    target.mLayoutBalance = finder.castView(view, R.id.llay_my_balance, "field 'mLayoutBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBalanceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_my_recharge, "field 'mLayoutRecharge' and method 'onRechargeClick'");
    target.mLayoutRecharge = finder.castView(view, R.id.llay_my_recharge, "field 'mLayoutRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRechargeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llay_my_detail, "field 'mLayoutDetail' and method 'onDetailClick'");
    target.mLayoutDetail = finder.castView(view, R.id.llay_my_detail, "field 'mLayoutDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    // The balance text is clickable too; its handler only reloads after a failed fetch has allowed
    // it.
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance' and method 'onRefreshClick'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLayoutBalance = null;
    target.mLayoutRecharge = null;
    target.mLayoutDetail = null;
    target.mTvBalance = null;
  }
}
