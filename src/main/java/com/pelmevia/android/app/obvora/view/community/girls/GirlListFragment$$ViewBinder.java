/*
 * Binds mVpGirlMore and mTlGirlMore to the required pager and segment tab views, casting each to
 * its field type, and nulls both fields on unbind so the fragment drops those views.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.obvora.platform.R;

public class GirlListFragment$$ViewBinder<T extends GirlListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_girl_more, "field 'mVpGirlMore'");
        target.mVpGirlMore = finder.castView(view, R.id.vp_girl_more, "field 'mVpGirlMore'");
        view = finder.findRequiredView(source, R.id.tl_girl_more, "field 'mTlGirlMore'");
        target.mTlGirlMore = finder.castView(view, R.id.tl_girl_more, "field 'mTlGirlMore'");
    }

    @Override
    public void unbind(T target) {
        target.mVpGirlMore = null;
        target.mTlGirlMore = null;
    }
}
