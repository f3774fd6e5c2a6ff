/*
 * Binds the share fragment's four platform buttons to its TextView fields, and unbind clears all
 * four. Each lookup throws an error naming the field when its id is missing.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

@SuppressWarnings("unchecked")
public class FloatShareFragment$$ViewBinder<T extends FloatShareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_share_qq, "field 'mTvShareQQ'");
        // castView converts the found view to the field's declared TextView type and reports the
        // field name if the view is of another type.
        target.mTvShareQQ = finder.castView(view, R.id.tv_share_qq, "field 'mTvShareQQ'");
        view = finder.findRequiredView(source, R.id.tv_share_wx, "field 'mTvShareWX'");
        target.mTvShareWX = finder.castView(view, R.id.tv_share_wx, "field 'mTvShareWX'");
        view = finder.findRequiredView(source, R.id.tv_share_wb, "field 'mTvShareWB'");
        target.mTvShareWB = finder.castView(view, R.id.tv_share_wb, "field 'mTvShareWB'");
        view = finder.findRequiredView(source, R.id.tv_share_kj, "field 'mTvShareKJ'");
        target.mTvShareKJ = finder.castView(view, R.id.tv_share_kj, "field 'mTvShareKJ'");
    }

    @Override
    public void unbind(T target) {
        target.mTvShareQQ = null;
        target.mTvShareWX = null;
        target.mTvShareWB = null;
        target.mTvShareKJ = null;
    }
}
