/*
 * Finds the camera and photo-picker TextViews by id and assigns them to the dialog's fields. Each
 * view gets a click listener that calls selectCamera or selectPickphoto on the dialog. Unbind
 * nulls the fields but leaves the listeners on the views.
 */
package com.pelmevia.android.app.obvora.view.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class SelectHeadFragmentDialog$$ViewBinder<T extends SelectHeadFragmentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'selectCamera'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    // DebouncingOnClickListener ignores a second tap that arrives while a click is still being
    // dispatched, so one tap yields one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pickphoto, "field 'tvPickphoto' and method 'selectPickphoto'");
    target.tvPickphoto = finder.castView(view, R.id.tv_pickphoto, "field 'tvPickphoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPickphoto();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCamera = null;
    target.tvPickphoto = null;
  }
}
