/*
 * Binds GameDetailFragment's views with ButterKnife. bind looks up each required view by id inside
 * source and casts typed ones into the target's fields. It then attaches debounced click listeners
 * that call the target's handler methods. unbind clears the same fields again.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class GameDetailFragment$$ViewBinder<T extends GameDetailFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is missing, and the quoted text names the field in
		// that failure message.
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
		target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
		view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
		target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
		view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
		target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
		view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto2'");
		target.mIvPhoto2 = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto2'");
		view = finder.findRequiredView(source, R.id.rl_play, "field 'mRlPlay'");
		// mRlPlay and mCommentView are plain View fields, so they are assigned without a cast.
		target.mRlPlay = view;
		view = finder.findRequiredView(source, R.id.fr_post_comment, "field 'mCommentView'");
		target.mCommentView = view;
		view = finder.findRequiredView(source, R.id.tl_game, "field 'mTlGame'");
		target.mTlGame = finder.castView(view, R.id.tl_game, "field 'mTlGame'");
		view = finder.findRequiredView(source, R.id.vp_game, "field 'mVpGame'");
		target.mVpGame = finder.castView(view, R.id.vp_game, "field 'mVpGame'");
		// Only a listener is attached here. The view is not stored, so unbind has nothing to clear
		// for it.
		view = finder.findRequiredView(source, R.id.ib_post_comment, "method 'onPostCommentClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPostCommentClick();
			}
		});
		// Both tv_play and tv_play2 route to playGame2 through separate listeners.
		view = finder.findRequiredView(source, R.id.tv_play, "method 'playGame2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.playGame2();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_play2, "method 'playGame2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.playGame2();
			}
		});
	}

	@Override public void unbind(T target) {
		// Only the fields are cleared. The click listeners set in bind stay on their views.
		target.mTvName = null;
		target.mTvType = null;
		target.mTvContent = null;
		target.mIvGift = null;
		target.mIvPhoto2 = null;
		target.mRlPlay = null;
		target.mCommentView = null;
		target.mTlGame = null;
		target.mVpGame = null;
	}
}
