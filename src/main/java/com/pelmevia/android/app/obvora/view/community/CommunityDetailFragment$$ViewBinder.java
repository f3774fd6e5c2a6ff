/*
 * Attaches CommunityDetailFragment's views and click handlers to its inflated layout through
 * ButterKnife's Finder. bind looks up each required view by id, casts it to the field's type where
 * needed and stores it on the target. It then attaches click listeners that call the fragment's
 * handler methods. unbind clears those fields again, so the fragment's view fields are unset
 * before bind and after unbind.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class CommunityDetailFragment$$ViewBinder<T extends CommunityDetailFragment> implements ButterKnife.ViewBinder<T>{
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view ;
        // findRequiredView fails with an exception when the id is absent from the source; the
        // quoted text names the field and method for that error message.
        view = (View) finder.findRequiredView(source, R.id.iv_activity_photo, "field 'mIvPhoto'");
        target.mIvPhoto = (URLImageView) finder.castView(view, R.id.iv_activity_photo, "field 'mIvPhoto'");
        view = (View) finder.findRequiredView(source, R.id.wv_activity, "field 'mWvActivity'");
        target.mWvActivity = (ProgressWebView) finder.castView(view, R.id.wv_activity, "field 'mWvActivity'");
        view = (View) finder.findRequiredView(source, R.id.include_game, "field 'mGameView' and method 'onGameClick'");
        // include_game is kept as a plain View, so no cast is needed; it gets both a field and a
        // click listener.
        target.mGameView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a rapid
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {target.onGameClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ib_post_comment, "field 'mIbComment' and method 'onPostComment'");
        target.mIbComment = (ImageButton) finder.castView(view, R.id.ib_post_comment, "field 'mIbComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {target.onPostComment();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.include_more, "field 'mViewMore' and method 'onMoreCommentClick'");
        target.mViewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {target.onMoreCommentClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // ib_top and include_more_comment only get listeners; no field holds them.
        view = (View) finder.findRequiredView(source, R.id.ib_top, "method 'onTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {target.onTop();
            }
        });
        // include_more_comment and include_more both route to onMoreCommentClick, so either view
        // opens the full comment list.
        view = (View) finder.findRequiredView(source, R.id.include_more_comment, "method 'onMoreCommentClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {target.onMoreCommentClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.mIvPhoto = null;
        target.mWvActivity = null;
        target.mGameView = null;
        target.mIbComment = null;
        target.mViewMore = null;
        target.mTvTitle = null;
    }
}
