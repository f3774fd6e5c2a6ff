/*
 * Connects GirlDetailFragment's fields and click handlers to views in its layout. Every view is
 * looked up as required, so a missing id fails at bind time. Six views are stored in fields and
 * cast to the field types, and five get DebouncingOnClickListener instances that call the
 * fragment's handlers and drop rapid repeat clicks. unbind clears only the six field references.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.obvora.platform.R;

public class GirlDetailFragment$$ViewBinder<T extends GirlDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_girl, "field 'mWvGirl'");
        target.mWvGirl = finder.castView(view, R.id.wv_girl, "field 'mWvGirl'");
        view = finder.findRequiredView(source, R.id.rv_girl, "field 'mRvGirl'");
        target.mRvGirl = finder.castView(view, R.id.rv_girl, "field 'mRvGirl'");
        view = finder.findRequiredView(source, R.id.ib_post_comment, "field 'mIbComment' and method 'onPostComment'");
        target.mIbComment = finder.castView(view, R.id.ib_post_comment, "field 'mIbComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostComment();
            }
        });
        // include_more is stored as a plain View, so no cast is needed, and it shares
        // onMoreCommentClick with include_more_comment below.
        view = finder.findRequiredView(source, R.id.include_more, "field 'mViewMore' and method 'onMoreCommentClick'");
        target.mViewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreCommentClick();
            }
        });
        view = finder.findRequiredView(source, R.id.cl_main, "field 'mClMain'");
        target.mClMain = finder.castView(view, R.id.cl_main, "field 'mClMain'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onLikeClick'");
        target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeClick();
            }
        });
        // These last three views are looked up only to attach listeners; no field holds them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.include_more_girl, "method 'onMoreGirlClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreGirlClick();
            }
        });
        view = finder.findRequiredView(source, R.id.include_more_comment, "method 'onMoreCommentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreCommentClick();
            }
        });
        view = finder.findRequiredView(source, R.id.ib_top, "method 'onTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTop();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mWvGirl = null;
        target.mRvGirl = null;
        target.mIbComment = null;
        target.mViewMore = null;
        target.mClMain = null;
        target.mTvLike = null;
    }
}
