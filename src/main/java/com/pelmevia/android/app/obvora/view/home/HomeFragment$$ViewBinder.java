/*
 * Binds the home screen's views and click handlers to a HomeFragment. bind looks up each required
 * view by id in the source and casts it into the matching fragment field. It attaches debounced
 * click listeners that call the fragment's turntable open and close methods. unbind nulls the view
 * fields again.
 */
package com.pelmevia.android.app.obvora.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws when the id is absent, and the quoted description
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.rv_home, "field 'mRvHome'");
        target.mRvHome = finder.castView(view, R.id.rv_home, "field 'mRvHome'");
        view = finder.findRequiredView(source, R.id.tv_empty_error, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty_error, "field 'tvEmpty'");
        // One lookup serves both the field and the click listener, so the description names both
        // for the error message.
        view = finder.findRequiredView(source, R.id.iv_turntable, "field 'mIvTurnable' and method 'onTurnableClick'");
        target.mIvTurnable = finder.castView(view, R.id.iv_turntable, "field 'mIvTurnable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTurnableClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_turntable, "field 'mRlTurntable'");
        target.mRlTurntable = finder.castView(view, R.id.rl_turntable, "field 'mRlTurntable'");
        // The close button gets only a listener and no field, so unbind has nothing of its own to
        // clear.
        view = finder.findRequiredView(source, R.id.iv_close_turntable, "method 'onTurntableClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTurntableClose();
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mRvHome = null;
        target.tvEmpty = null;
        target.mIvTurnable = null;
        target.mRlTurntable = null;
    }
}
