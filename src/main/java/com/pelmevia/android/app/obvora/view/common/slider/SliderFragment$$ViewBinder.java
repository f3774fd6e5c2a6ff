/*
 * Binds SliderFragment's pager and page indicator to the views vp_slider and cpi_slider in source,
 * failing with the quoted field name if either is missing. unbind sets both fields back to null.
 */
package com.pelmevia.android.app.obvora.view.common.slider;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

public class SliderFragment$$ViewBinder<T extends SliderFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_slider, "field 'mVpWelcome'");
    target.mVpWelcome = finder.castView(view, R.id.vp_slider, "field 'mVpWelcome'");
    view = finder.findRequiredView(source, R.id.cpi_slider, "field 'mCpiSlider'");
    target.mCpiSlider = finder.castView(view, R.id.cpi_slider, "field 'mCpiSlider'");
  }

  @Override public void unbind(T target) {
    target.mVpWelcome = null;
    target.mCpiSlider = null;
  }
}
