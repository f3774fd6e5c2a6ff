/*
 * Binds the image, the name label and the play label of one "playing" row to PlayingHolder's
 * fields. unbind nulls them again.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

public class PlayingAdapter$PlayingHolder$$ViewBinder<T extends PlayingAdapter.PlayingHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    // The view with id tv_name is stored in the field mTvGame.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvGame'");
    target.mTvGame = finder.castView(view, R.id.tv_name, "field 'mTvGame'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvGame = null;
    target.mTvPlay = null;
  }
}
