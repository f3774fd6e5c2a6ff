/*
 * Binds GamePlayingFragment's list and title and makes the title clickable. Taps on tv_title go
 * through a DebouncingOnClickListener that calls loadMore, so rapid repeated taps collapse into
 * one call. The failure text for tv_title names both the field and the method.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class GamePlayingFragment$$ViewBinder<T extends GamePlayingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_playing, "field 'mRvPlaying'");
    target.mRvPlaying = finder.castView(view, R.id.rv_playing, "field 'mRvPlaying'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'loadMore'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loadMore();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRvPlaying = null;
    target.mTvTitle = null;
  }
}
