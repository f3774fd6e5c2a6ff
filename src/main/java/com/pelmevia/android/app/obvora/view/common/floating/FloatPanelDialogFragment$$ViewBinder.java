/*
 * Connects the floating panel's layout to its dialog fragment. `bind` looks up three container
 * views by id and stores them in the target's fields. It then puts a click listener on each of
 * seven text views, and each listener calls the matching target method. `unbind` clears only the
 * three stored fields and leaves the listeners on their views. Each lookup carries a text that
 * names the field or method needing that id, so a layout missing the id fails with an error that
 * names it.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

@SuppressWarnings("unchecked")
public class FloatPanelDialogFragment$$ViewBinder<T extends FloatPanelDialogFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until its field
        // or listener has been assigned.
        View view;
        // findRequiredView throws when the id is absent from the source, so binding stops at the
        // first missing view.
        view = finder.findRequiredView(source, R.id.ll_nav1, "field 'mNavView1'");
        target.mNavView1 = view;
        view = finder.findRequiredView(source, R.id.ll_nav2, "field 'mNavView2'");
        target.mNavView2 = view;
        view = finder.findRequiredView(source, R.id.fr_share, "field 'mFrShare'");
        target.mFrShare = view;
        view = finder.findRequiredView(source, R.id.tv_share, "method 'onShareClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onShareClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gift, "method 'onGiftClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_q_group, "method 'onQGroupClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQGroupClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'onQuitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQuitClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_short_cut, "method 'addShortCut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addShortCut();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_danmu, "method 'onDanmuClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDanmuClick();
            }
        });
    }

    /**
     * Clearing the fields lets the fragment drop its view references. The click listeners are not
     * removed and still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.mNavView1 = null;
        target.mNavView2 = null;
        target.mFrShare = null;
    }
}
