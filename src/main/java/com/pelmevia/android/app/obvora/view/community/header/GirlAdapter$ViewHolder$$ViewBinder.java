/*
 * Connects GirlAdapter.ViewHolder to its row. bind looks up the required view with id iv_image and
 * casts it to URLImageView into mIvImage, and unbind sets mIvImage back to null.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class GirlAdapter$ViewHolder$$ViewBinder<T extends GirlAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = (URLImageView) finder.castView(view, R.id.iv_image, "field 'mIvImage'");
  }

  @Override public void unbind(T target) {
    target.mIvImage = null;
  }
}
