/*
 * Binds the slider holder's pager and page indicator fields to the views with ids vp_slider and
 * cpi_slider through the ButterKnife finder, and clears both fields again on unbind.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.CirclePageIndicator;
import com.obvora.platform.R;

public class ViewPagerViewHolder$$ViewBinder<T extends ViewPagerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the layout must contain both views.
        view = (View) finder.findRequiredView(source, R.id.vp_slider, "field 'mVpSlider'");
        target.mVpSlider = (ViewPager) finder.castView(view, R.id.vp_slider, "field 'mVpSlider'");
        view = (View) finder.findRequiredView(source, R.id.cpi_slider, "field 'mCpSlider'");
        target.mCpSlider = (CirclePageIndicator) finder.castView(view, R.id.cpi_slider, "field 'mCpSlider'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the bound views.
        target.mVpSlider = null;
        target.mCpSlider = null;
    }
}
