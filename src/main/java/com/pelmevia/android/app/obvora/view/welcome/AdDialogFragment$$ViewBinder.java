package com.pelmevia.android.app.obvora.view.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.obvora.platform.R;

public class AdDialogFragment$$ViewBinder<T extends AdDialogFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Binds only the ad image, which is required in fragment_ad. The click handler is attached by
   * the fragment itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'mIvAd'");
    target.mIvAd = (URLImageView) finder.castView(view, R.id.iv_ad, "field 'mIvAd'");
  }

  @Override public void unbind(T target) {
    target.mIvAd = null;
  }
}
