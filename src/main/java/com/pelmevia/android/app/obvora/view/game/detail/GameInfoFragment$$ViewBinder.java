/*
 * Binds GameInfoFragment's views with ButterKnife. findRequiredView fails on a missing id, typed
 * fields are cast, and the two include groups are stored as plain Views. The gift title row gets a
 * debounced listener that calls onGiftMore. unbind clears the bound fields.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class GameInfoFragment$$ViewBinder<T extends GameInfoFragment> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_screen_hots, "field 'mRvScreenHots'");
		target.mRvScreenHots = finder.castView(view, R.id.rv_screen_hots, "field 'mRvScreenHots'");
		view = finder.findRequiredView(source, R.id.rv_tags, "field 'mRvTags'");
		target.mRvTags = finder.castView(view, R.id.rv_tags, "field 'mRvTags'");
		view = finder.findRequiredView(source, R.id.tv_game_info, "field 'mTvGame'");
		target.mTvGame = finder.castView(view, R.id.tv_game_info, "field 'mTvGame'");
		view = finder.findRequiredView(source, R.id.lv_game_gift, "field 'mLvGameGift'");
		target.mLvGameGift = finder.castView(view, R.id.lv_game_gift, "field 'mLvGameGift'");
		// The id lv_game_guess is bound to mRvGuessGame, a RecyclerView field.
		view = finder.findRequiredView(source, R.id.lv_game_guess, "field 'mRvGuessGame'");
		target.mRvGuessGame = finder.castView(view, R.id.lv_game_guess, "field 'mRvGuessGame'");
		view = finder.findRequiredView(source, R.id.include_guess_game, "field 'mGuessGameGroup'");
		// mGuessGameGroup and mGiftEmpty are plain Views and are only shown or hidden, so they
		// need no cast.
		target.mGuessGameGroup = view;
		view = finder.findRequiredView(source, R.id.include_gift_empty, "field 'mGiftEmpty'");
		target.mGiftEmpty = view;
		// Only a listener is set here. The row itself is not kept in a field.
		view = finder.findRequiredView(source, R.id.rl_gift_title, "method 'onGiftMore'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGiftMore();
			}
		});
	}

	@Override public void unbind(T target) {
		// The listener set in bind is not removed. Only the view fields are cleared.
		target.mRvScreenHots = null;
		target.mRvTags = null;
		target.mTvGame = null;
		target.mLvGameGift = null;
		target.mRvGuessGame = null;
		target.mGuessGameGroup = null;
		target.mGiftEmpty = null;
	}
}
