/*
 * Connects the bottom gift row's single more-gifts button to HolderLayout2.mBtMore by id, failing
 * if that view is missing; unbind clears the field again.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class GiftAdapter$HolderLayout2$$ViewBinder<T extends GiftAdapter.HolderLayout2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_more, "field 'mBtMore'");
    target.mBtMore = (Button) finder.castView(view, R.id.gift_more, "field 'mBtMore'");
  }

  @Override public void unbind(T target) {
    target.mBtMore = null;
  }
}
