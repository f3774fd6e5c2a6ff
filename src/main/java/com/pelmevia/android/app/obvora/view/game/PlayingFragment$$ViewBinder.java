/*
 * Binds the horizontal recycler and the title label of PlayingFragment. It also wires a title
 * click to loadMore() through a debouncing listener.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class PlayingFragment$$ViewBinder<T extends PlayingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_playing, "field 'mRvPlaying'");
    target.mRvPlaying = finder.castView(view, R.id.rv_playing, "field 'mRvPlaying'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'loadMore'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not open the
    // list twice.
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
