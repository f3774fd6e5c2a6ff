/*
 * Binds the VIP notice's single image field to the iv_image view and clears it on unbind.
 * findRequiredView fails if the id is absent, and castView fails if the view is not an ImageView.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class VipNotifyDialogFragment$$ViewBinder<T extends VipNotifyDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'mIvVip'");
    target.mIvVip = (ImageView) finder.castView(view, R.id.iv_image, "field 'mIvVip'");
  }

  @Override
  public void unbind(T target) {
    target.mIvVip = null;
  }
}
