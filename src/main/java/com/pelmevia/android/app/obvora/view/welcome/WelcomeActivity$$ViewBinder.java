/*
 * Looks up the welcome screen's four views in the given source and stores them in the activity's
 * fields, casting each one to the field's type. If a view is missing, findRequiredView fails, and
 * its message uses the quoted field description. unbind clears the same four fields again.
 */
package com.pelmevia.android.app.obvora.view.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_welcome, "field 'mVpPhoto'");
    target.mVpPhoto = (ViewPager) finder.castView(view, R.id.vp_welcome, "field 'mVpPhoto'");
    view = finder.findRequiredView(source, R.id.iv_start, "field 'mIvStart'");
    target.mIvStart = (WelcomeImageView) finder.castView(view, R.id.iv_start, "field 'mIvStart'");
    view = finder.findRequiredView(source, R.id.rl_start, "field 'mRlStart'");
    // The start container field is a plain View, so it is assigned without a cast.
    target.mRlStart = view;
    view = finder.findRequiredView(source, R.id.cpi_welcome, "field 'mCpiWelcome'");
    target.mCpiWelcome = (CirclePageIndicator) finder.castView(view, R.id.cpi_welcome, "field 'mCpiWelcome'");
  }

  /**
   * Nulling each field means the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mVpPhoto = null;
    target.mIvStart = null;
    target.mRlStart = null;
    target.mCpiWelcome = null;
  }
}
