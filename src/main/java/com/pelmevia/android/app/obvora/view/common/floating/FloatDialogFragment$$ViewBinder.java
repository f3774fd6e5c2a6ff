/*
 * Generated ButterKnife binder that finds the required iv_float view in the source and stores it
 * in the fragment's mIvFloat field.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class FloatDialogFragment$$ViewBinder<T extends FloatDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_float, "field 'mIvFloat'");
    target.mIvFloat = finder.castView(view, R.id.iv_float, "field 'mIvFloat'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference so the fragment stops holding the view after unbinding.
    target.mIvFloat = null;
  }
}
