/*
 * Connects the views of an ActivityDetailFragment layout to the fragment's fields and click
 * handlers, and releases those fields again. bind looks up each id under source and stores the
 * view on the target where a field exists. Where a handler exists, it also attaches a
 * DebouncingOnClickListener that forwards to the target's method. unbind nulls the same six
 * fields. Every lookup is required, so bind must run on an inflated layout: a missing id makes
 * ButterKnife throw with the quoted description.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class ActivityDetailFragment$$ViewBinder<T extends ActivityDetailFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.iv_activity_photo, "field 'mIvPhoto'");
        target.mIvPhoto = finder.castView(view, R.id.iv_activity_photo, "field 'mIvPhoto'");

        view = finder.findRequiredView(source, R.id.wv_activity, "field 'mWvActivity'");
        target.mWvActivity = finder.castView(view, R.id.wv_activity, "field 'mWvActivity'");

        // The game card and the "more" strip are kept as plain View fields, so no cast is needed;
        // their child views are reached later through findViewById.
        view = finder.findRequiredView(source, R.id.include_game, "field 'mGameView' and method 'onGameClick'");
        target.mGameView = view;
        // Debouncing drops a repeated click that arrives before the previous one has been handled,
        // so a quick double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameClick();
            }
        });

        view = finder.findRequiredView(source, R.id.ib_post_comment, "field 'mIbComment' and method 'onPostComment'");
        target.mIbComment = finder.castView(view, R.id.ib_post_comment, "field 'mIbComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostComment();
            }
        });

        view = finder.findRequiredView(source, R.id.include_more, "field 'mViewMore' and method 'onMoreCommentClick'");
        target.mViewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreCommentClick();
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");

        // The top button and the second "more comments" entry get handlers but no field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ib_top, "method 'onTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTop();
            }
        });
        // Both include_more and include_more_comment route to onMoreCommentClick, giving two entry
        // points to the same comment page.
        view = finder.findRequiredView(source, R.id.include_more_comment, "method 'onMoreCommentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreCommentClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the click listeners set in bind are left on the
        // views.
        target.mIvPhoto = null;
        target.mWvActivity = null;
        target.mGameView = null;
        target.mIbComment = null;
        target.mViewMore = null;
        target.mTvTitle = null;
    }
}
