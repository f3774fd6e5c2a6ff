/*
 * Binds SliderPageFragment's image view to the view iv_photo in source, failing with the field
 * name if it is absent. unbind sets the field back to null.
 */
package com.pelmevia.android.app.obvora.view.common.slider;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class SliderPageFragment$$ViewBinder<T extends SliderPageFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
  }

  @Override public void unbind(T target) {
    target.mIvPhoto = null;
  }
}
