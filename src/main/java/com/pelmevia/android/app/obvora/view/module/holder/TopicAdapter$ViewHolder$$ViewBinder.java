/*
 * ButterKnife binder for TopicAdapter's inner ViewHolder. On bind it fills mIvPhoto from the
 * required iv_photo view, and on unbind it sets the field to null.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class TopicAdapter$ViewHolder$$ViewBinder<T extends TopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    // The field type is URLImageView, so the view found at iv_photo must be of that type for the
    // cast to succeed.
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
  }
}
