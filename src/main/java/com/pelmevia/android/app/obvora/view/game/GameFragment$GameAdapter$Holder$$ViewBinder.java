/*
 * Binds the four views of a GameFragment category cell: iv_game to mIvGame, iv_new to mIvNew,
 * tv_game_sum to mTvGameSum and tv_type_name to mTvTypeName. Each is looked up as required, so a
 * layout missing one of these ids fails the bind, and each is cast to the field's declared type.
 * unbind sets all four fields back to null.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class GameFragment$GameAdapter$Holder$$ViewBinder<T extends GameFragment.GameAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_game, "field 'mIvGame'");
    target.mIvGame = finder.castView(view, R.id.iv_game, "field 'mIvGame'");
    view = finder.findRequiredView(source, R.id.iv_new, "field 'mIvNew'");
    target.mIvNew = finder.castView(view, R.id.iv_new, "field 'mIvNew'");
    view = finder.findRequiredView(source, R.id.tv_game_sum, "field 'mTvGameSum'");
    target.mTvGameSum = finder.castView(view, R.id.tv_game_sum, "field 'mTvGameSum'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'mTvTypeName'");
    target.mTvTypeName = finder.castView(view, R.id.tv_type_name, "field 'mTvTypeName'");
  }

  @Override public void unbind(T target) {
    target.mIvGame = null;
    target.mIvNew = null;
    target.mTvGameSum = null;
    target.mTvTypeName = null;
  }
}
