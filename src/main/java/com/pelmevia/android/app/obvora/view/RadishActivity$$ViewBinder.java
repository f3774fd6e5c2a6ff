/*
 * Looks up each view that RadishActivity binds, casts it to the field's type and stores it on the
 * activity. It then links the title and share views to the activity's setupActionBar and
 * titleShare methods. Every lookup is required, so bind must run after the activity's layout is in
 * place. unbind later clears the same fields.
 */
package com.pelmevia.android.app.obvora.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.ScrolledViewPager;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class RadishActivity$$ViewBinder<T extends RadishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field, and the library uses it in the error it raises when the
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.rg_navigator, "field 'mRgNavigator'");
    target.mRgNavigator = finder.castView(view, R.id.rg_navigator, "field 'mRgNavigator'");
    view = finder.findRequiredView(source, R.id.ll_menban, "field 'mLlayMengban'");
    target.mLlayMengban = finder.castView(view, R.id.ll_menban, "field 'mLlayMengban'");
    view = finder.findRequiredView(source, R.id.vp_navigator, "field 'mVpNavigator'");
    target.mVpNavigator = finder.castView(view, R.id.vp_navigator, "field 'mVpNavigator'");
    view = finder.findRequiredView(source, com.obvora.platform.R.id.action_bar, "field 'mBarBody'");
    target.mBarBody = finder.castView(view, com.obvora.platform.R.id.action_bar, "field 'mBarBody'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'setupActionBar'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap on the title runs
    // setupActionBar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setupActionBar();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'titleShare'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleShare();
      }
    });
  }

  /**
   * Only the six view fields are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mRgNavigator = null;
    target.mLlayMengban = null;
    target.mVpNavigator = null;
    target.mBarBody = null;
    target.mTvTitle = null;
    target.mTvShare = null;
  }
}
