/*
 * ButterKnife binder that assigns CoinDetailFragment's segment tab bar and view pager from the
 * inflated view by id, checking each view's type, and clears both fields on unbind so the fragment
 * keeps no destroyed views.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.obvora.platform.R;

public class CoinDetailFragment$$ViewBinder<T extends CoinDetailFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.segment_layout, "field 'mTlGame'");
    target.mTlGame = finder.castView(view, R.id.segment_layout, "field 'mTlGame'");
    view = finder.findRequiredView(source, R.id.vp_coin, "field 'mVpGame'");
    target.mVpGame = finder.castView(view, R.id.vp_coin, "field 'mVpGame'");
  }

  @Override public void unbind(T target) {
    target.mTlGame = null;
    target.mVpGame = null;
  }
}
