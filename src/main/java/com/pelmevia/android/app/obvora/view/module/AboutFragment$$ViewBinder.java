/*
 * Binds the about screen's views into an AboutFragment. bind looks up each required view by id in
 * the source, casts it into the matching field, and hooks the power row's clicks to toPower.
 * unbind clears those same four fields. bind must run before the fragment touches any of these
 * fields.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing, and the string argument names the field or
   * method in that failure message.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_about_qq_server, "field 'mTvQQService'");
    target.mTvQQService = finder.castView(view, R.id.tv_about_qq_server, "field 'mTvQQService'");
    view = finder.findRequiredView(source, R.id.tv_about_qq_player, "field 'mTvQQPlayer'");
    target.mTvQQPlayer = finder.castView(view, R.id.tv_about_qq_player, "field 'mTvQQPlayer'");
    view = finder.findRequiredView(source, R.id.rlay_power, "field 'mRlayPower' and method 'toPower'");
    target.mRlayPower = finder.castView(view, R.id.rlay_power, "field 'mRlayPower'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so one press calls toPower once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPower();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
  }

  /**
   * Nulls the four view fields so the fragment stops holding its views once they are gone.
   */
  @Override public void unbind(T target) {
    target.mTvQQService = null;
    target.mTvQQPlayer = null;
    target.mRlayPower = null;
    target.mIvCode = null;
  }
}
