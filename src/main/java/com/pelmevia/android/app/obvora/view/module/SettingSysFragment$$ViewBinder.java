/*
 * Binds the two switches and the clear row of a SettingSysFragment, and routes the clear row's
 * clicks to its clearCaChe method. target is final so the click listener can still call it after
 * bind returns. Each lookup fails with the quoted field or method name if the id is missing or the
 * type differs.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class SettingSysFragment$$ViewBinder<T extends SettingSysFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_flat_switch, "field 'mSwcGmaeFloat'");
    target.mSwcGmaeFloat = finder.castView(view, R.id.game_flat_switch, "field 'mSwcGmaeFloat'");
    view = finder.findRequiredView(source, R.id.pull_sysmsg_switch, "field 'mSwcSysMsg'");
    target.mSwcSysMsg = finder.castView(view, R.id.pull_sysmsg_switch, "field 'mSwcSysMsg'");
    view = finder.findRequiredView(source, R.id.llay_clear, "field 'mRlayClear' and method 'clearCaChe'");
    target.mRlayClear = finder.castView(view, R.id.llay_clear, "field 'mRlayClear'");
    // The debouncing listener drops repeat clicks that arrive before the previous one is released,
    // so a fast double tap runs clearCaChe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clearCaChe();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSwcGmaeFloat = null;
    target.mSwcSysMsg = null;
    target.mRlayClear = null;
  }
}
