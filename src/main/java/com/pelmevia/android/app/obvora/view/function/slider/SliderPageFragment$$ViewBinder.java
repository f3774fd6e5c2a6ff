/*
 * Binds SliderPageFragment's single image view, found by id iv_photo and cast to URLImageView, and
 * fails if it is missing. unbind sets the field back to null.
 */
package com.pelmevia.android.app.obvora.view.function.slider;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class SliderPageFragment$$ViewBinder<T extends SliderPageFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (URLImageView) finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
  }

  public void unbind(T target) {
    target.mIvPhoto = null;
  }
}
