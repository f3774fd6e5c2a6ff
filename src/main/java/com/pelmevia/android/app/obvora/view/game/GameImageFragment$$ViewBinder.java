/*
 * Binds the single ViewPager of GameImageFragment from its layout, and clears it again on unbind.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class GameImageFragment$$ViewBinder<T extends GameImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_viewpage, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_viewpage, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference lets the pager be released once the target is torn down.
    target.mViewPager = null;
  }
}
