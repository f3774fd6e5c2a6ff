/*
 * Butter Knife binder for the main screen. It binds the navigation radio group, the view pager and
 * the title view to the activity's fields, and makes a click on the title call setupActionBar.
 * unbind sets all three fields back to null.
 */
package com.pelmevia.android.app.obvora.view.main;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.ScrolledViewPager;
import com.obvora.platform.R;

public class RadishActivity$$ViewBinder<T extends RadishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_navigator, "field 'mRgNavigator'");
    target.mRgNavigator = finder.castView(view, R.id.rg_navigator, "field 'mRgNavigator'");
    view = finder.findRequiredView(source, R.id.vp_navigator, "field 'mVpNavigator'");
    target.mVpNavigator = finder.castView(view, R.id.vp_navigator, "field 'mVpNavigator'");
    // The title view is both a bound field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'setupActionBar'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.setupActionBar();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRgNavigator = null;
    target.mVpNavigator = null;
    target.mTvTitle = null;
  }
}
