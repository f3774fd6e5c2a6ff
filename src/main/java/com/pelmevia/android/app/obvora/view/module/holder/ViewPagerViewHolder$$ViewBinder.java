/*
 * Finds the slider pager and its circle indicator by id in the item view and assigns them to the
 * holder's fields. Unbind clears both fields. findRequiredView fails with the quoted field name
 * when the layout lacks either id.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class ViewPagerViewHolder$$ViewBinder<T extends ViewPagerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_slider, "field 'mVpSlider'");
    target.mVpSlider = finder.castView(view, R.id.vp_slider, "field 'mVpSlider'");
    view = finder.findRequiredView(source, R.id.cpi_slider, "field 'mCpSlider'");
    target.mCpSlider = finder.castView(view, R.id.cpi_slider, "field 'mCpSlider'");
  }

  @Override public void unbind(T target) {
    target.mVpSlider = null;
    target.mCpSlider = null;
  }
}
