/*
 * Binds SelectHeadDialogFragment's camera and photo-picker text views and gives each a click
 * listener. The camera view calls selectCamera and the picker view calls selectPickphoto. Each
 * view is both a field and a click target, so one lookup per id serves both. unbind clears the two
 * field references but leaves the listeners.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class SelectHeadDialogFragment$$ViewBinder<T extends SelectHeadDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'selectCamera'");
    target.tvCamera = finder.castView(view, R.id.tv_camera, "field 'tvCamera'");
    // The debouncing listener ignores a rapid second tap, so the callback fires once per tap
    // burst.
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
