/*
 * Binds the holder's mTvName field to the item's tv_name view, with findRequiredView failing when
 * that view is absent, and nulls the field again on unbind so the holder drops the view.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class GirlDetailAdapter$Holder$$ViewBinder<T extends GirlDetailAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    }

    @Override
    public void unbind(T target) {
        target.mTvName = null;
    }
}
