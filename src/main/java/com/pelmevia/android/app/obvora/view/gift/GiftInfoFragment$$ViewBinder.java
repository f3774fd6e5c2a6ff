/*
 * Binds the fragment's mListview field from its layout by id in bind and clears it in unbind; it
 * must be bound before afterActivityCreate adds the header and adapter.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class GiftInfoFragment$$ViewBinder<T extends GiftInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_listview_data, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.lv_listview_data, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
  }
}
