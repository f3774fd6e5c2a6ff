/*
 * Connects the fragment's three view fields to an inflated layout through ButterKnife. bind looks
 * up each required view by resource id and casts it to the field's type, and unbind clears the
 * same fields so the fragment keeps no view references after teardown.
 */
package com.pelmevia.android.app.obvora.view.common.web.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class SystemWebFragment$$ViewBinder<T extends SystemWebFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these ids stops binding here.
        view = finder.findRequiredView(source, R.id.wv_radish, "field 'mWvRadish'");
        target.mWvRadish = finder.castView(view, R.id.wv_radish, "field 'mWvRadish'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
        view = finder.findRequiredView(source, com.obvora.platform.R.id.fr_danmu, "field 'mDmBody'");
        target.mDmBody = finder.castView(view, com.obvora.platform.R.id.fr_danmu, "field 'mDmBody'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same set of fields that bind fills, so a field added to bind must also be
        // cleared here.
        target.mWvRadish = null;
        target.mPbLoading = null;
        target.mDmBody = null;
    }
}
