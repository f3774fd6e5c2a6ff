/*
 * Connects MineFragment to its layout and adds its click handlers. Six views are kept as fields:
 * the header as a plain View, the others cast to their field types. The treasure, security, code
 * and setting rows get only a click listener and are not stored, so unbind clears just the six
 * fields.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mHeaderBackground'");
    // No cast is needed because the field is declared as View.
    target.mHeaderBackground = view;
    // The logout text is both stored and wired to logout(), since update() shows or hides it.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'logout'");
    target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.logout();
      }
    });
    // The avatar tap goes to onAvatar, which opens either the edit screen or the login dialog.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mAvatar' and method 'onAvatar'");
    target.mAvatar = finder.castView(view, R.id.civ_avatar, "field 'mAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.wv_logout, "field 'mWvLogout'");
    target.mWvLogout = finder.castView(view, R.id.wv_logout, "field 'mWvLogout'");
    // The sign button is kept as a field because update() and onSignClick change its text and
    // enabled state.
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onSignClick'");
    target.mBtnSign = finder.castView(view, R.id.btn_sign, "field 'mBtnSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSignClick();
      }
    });
    // Only the listener is set here, so nothing from this view stays on target and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_treasure, "method 'treasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.treasure();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_security, "method 'security'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.security();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code, "method 'code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.code();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setting();
      }
    });
  }

  /**
   * Clears the six fields assigned in bind; the four rows that have only a listener are not
   * referenced by target.
   */
  @Override public void unbind(T target) {
    target.mHeaderBackground = null;
    target.mTvLogout = null;
    target.mAvatar = null;
    target.mTvName = null;
    target.mWvLogout = null;
    target.mBtnSign = null;
  }
}
