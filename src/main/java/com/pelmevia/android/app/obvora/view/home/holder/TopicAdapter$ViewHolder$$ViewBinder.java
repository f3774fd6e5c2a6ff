/*
 * Connects the topic row holder's image and name fields to the views iv_photo and topic_name on
 * bind and sets both to null on unbind. The adapter inflates list_item_topic for every row, so
 * that layout must contain both ids or findRequiredView fails.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class TopicAdapter$ViewHolder$$ViewBinder<T extends TopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.topic_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.topic_name, "field 'mTvName'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
    target.mTvName = null;
  }
}
