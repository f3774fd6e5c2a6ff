/*
 * Binds the gift row of a TreasureFragment and sends its clicks to onGiftClick, debounced against
 * rapid repeats. The lookup fails with the quoted names if the id is missing or the view has
 * another type.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obvora.platform.R;

public class TreasureFragment$$ViewBinder<T extends TreasureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_my_gift, "field 'mRlayGift' and method 'onGiftClick'");
    target.mRlayGift = finder.castView(view, R.id.llay_my_gift, "field 'mRlayGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onGiftClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here.
    target.mRlayGift = null;
  }
}
