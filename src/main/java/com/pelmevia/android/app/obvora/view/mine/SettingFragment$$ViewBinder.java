/*
 * Connects SettingFragment's layout to the fragment. Three fields, a WebView and two text views,
 * are found and cast. Five views get debounced click listeners that call logout, about,
 * checkUpdate, setting and security. unbind clears the three fields, and the listeners stay on the
 * discarded views.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_logout, "field 'mWvLogout'");
    target.mWvLogout = finder.castView(view, R.id.wv_logout, "field 'mWvLogout'");
    // tv_logout is both stored and clickable, so one lookup serves the field and the listener; the
    // description names both for the missing-view error.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'logout'");
    target.mTvLogout = finder.castView(view, R.id.tv_logout, "field 'mTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logout();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_update, "field 'mTvCheckUpdate'");
    target.mTvCheckUpdate = finder.castView(view, R.id.tv_check_update, "field 'mTvCheckUpdate'");
    // Views bound only for clicks are not kept in fields.
    view = finder.findRequiredView(source, R.id.tv_about, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check_update, "method 'checkUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.app_setting_tv, "method 'setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting();
      }
    });
    // security and logout are protected in the fragment; the binder can call them because it sits
    // in the same package.
    view = finder.findRequiredView(source, R.id.tv_security, "method 'security'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.security();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWvLogout = null;
    target.mTvLogout = null;
    target.mTvCheckUpdate = null;
  }
}
