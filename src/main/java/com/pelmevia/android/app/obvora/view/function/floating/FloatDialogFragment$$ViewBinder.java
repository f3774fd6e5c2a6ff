/*
 * Binds FloatDialogFragment's mIvFloat to the iv_float view, failing with the quoted field
 * description when the layout lacks that id. unbind clears the field so the fragment drops its
 * view reference.
 */
package com.pelmevia.android.app.obvora.view.function.floating;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class FloatDialogFragment$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.function.floating.FloatDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_float, "field 'mIvFloat'");
    target.mIvFloat = finder.castView(view, R.id.iv_float, "field 'mIvFloat'");
  }

  @Override
  public void unbind(T target) {
    target.mIvFloat = null;
  }
}
