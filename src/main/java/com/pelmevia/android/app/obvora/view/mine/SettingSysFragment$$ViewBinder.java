/*
 * Connects SettingSysFragment's two switches and its clear-cache row to the fragment's fields. It
 * gives the row a debounced click listener that calls clearCaChe. unbind nulls all three fields.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class SettingSysFragment$$ViewBinder<T extends SettingSysFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_flat_switch, "field 'mSwcGmaeFloat'");
    target.mSwcGmaeFloat = finder.castView(view, R.id.game_flat_switch, "field 'mSwcGmaeFloat'");
    view = finder.findRequiredView(source, R.id.pull_sysmsg_switch, "field 'mSwcSysMsg'");
    target.mSwcSysMsg = finder.castView(view, R.id.pull_sysmsg_switch, "field 'mSwcSysMsg'");
    // castView checks this row against the field type AutoRelativeLayout, so the view with id
    // llay_clear must be that widget.
    view = finder.findRequiredView(source, R.id.llay_clear, "field 'mRlayClear' and method 'clearCaChe'");
    target.mRlayClear = finder.castView(view, R.id.llay_clear, "field 'mRlayClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearCaChe();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSwcGmaeFloat = null;
    target.mSwcSysMsg = null;
    target.mRlayClear = null;
  }
}
