/*
 * Looks up the six child views of one game-list row by resource id and assigns them to the
 * ViewHolder's fields. unbind nulls them again. Each lookup is required, so a row layout that
 * lacks any of these ids makes bind fail instead of leaving a field null. castView converts each
 * view to the field's declared type.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.obvora.platform.R;

public class GameListAdapter$ViewHolder$$ViewBinder<T extends GameListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
  }

  /**
   * Clearing every field mirrors bind, so a detached holder keeps no references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvContent = null;
    target.mTvPlay = null;
    target.mIvGift = null;
  }
}
