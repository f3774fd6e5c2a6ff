/*
 * Fills the five view fields of a RankingAdapter.ViewHolder from its item view by id, and sets
 * them back to null in unbind.
 */
package com.pelmevia.android.app.obvora.view.ranking;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class RankingAdapter$ViewHolder$$ViewBinder<T extends RankingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source, so the row layout must contain all five ids; castView reports a view of the wrong type
   * the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
  }

  @Override public void unbind(T target) {
    target.mTvRank = null;
    target.mIvPhoto = null;
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvPlay = null;
  }
}
