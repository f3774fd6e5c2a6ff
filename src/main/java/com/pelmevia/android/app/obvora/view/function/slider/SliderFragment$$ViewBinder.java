/*
 * Binds SliderFragment's pager and page indicator to the views with ids vp_slider and cpi_slider.
 * It fails if either is absent or has the wrong type, and unbind clears both fields.
 */
package com.pelmevia.android.app.obvora.view.function.slider;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

public class SliderFragment$$ViewBinder<T extends SliderFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_slider, "field 'mVpWelcome'");
    target.mVpWelcome = (ViewPager) finder.castView(view, R.id.vp_slider, "field 'mVpWelcome'");
    view = finder.findRequiredView(source, R.id.cpi_slider, "field 'mCpiSlider'");
    target.mCpiSlider = (CirclePageIndicator) finder.castView(view, R.id.cpi_slider, "field 'mCpiSlider'");
  }

  /**
   * Clearing both fields releases the view references once the fragment's views go away.
   */
  public void unbind(T target) {
    target.mVpWelcome = null;
    target.mCpiSlider = null;
  }
}
