/*
 * Wires ShortCutActivity's float view for ButterKnife: bind finds the ar_main view, casts it into
 * mFloatView, and unbind sets the field back to null.
 */
package com.pelmevia.android.app.obvora.view;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.app.obvora.view.widget.AbsoluteFloatView;
import com.obvora.platform.R;

public class ShortCutActivity$$ViewBinder<T extends ShortCutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error naming mFloatView if the layout has no ar_main view.
    view = (View) finder.findRequiredView(source, R.id.ar_main, "field 'mFloatView'");
    target.mFloatView = (AbsoluteFloatView) finder.castView(view, R.id.ar_main, "field 'mFloatView'");
  }

  @Override public void unbind(T target) {
    target.mFloatView = null;
  }
}
