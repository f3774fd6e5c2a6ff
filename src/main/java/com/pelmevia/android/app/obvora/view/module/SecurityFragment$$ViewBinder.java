/*
 * Wires the three security-menu rows of an inflated layout into a SecurityFragment's fields, and
 * clears them again on unbind. Each lookup fails during bind, with the quoted field name in the
 * error, if the id is missing or the view is not an AutoRelativeLayout.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class SecurityFragment$$ViewBinder<T extends SecurityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_safe_paypsd, "field 'mRlayPayPsd'");
    target.mRlayPayPsd = finder.castView(view, R.id.llay_safe_paypsd, "field 'mRlayPayPsd'");
    view = finder.findRequiredView(source, R.id.llay_safe_apppsd, "field 'mRlayAppPsd'");
    target.mRlayAppPsd = finder.castView(view, R.id.llay_safe_apppsd, "field 'mRlayAppPsd'");
    view = finder.findRequiredView(source, R.id.llay_safe_bindphone, "field 'mRlayBindPhone'");
    target.mRlayBindPhone = finder.castView(view, R.id.llay_safe_bindphone, "field 'mRlayBindPhone'");
  }

  @Override
  public void unbind(T target) {
    // After these nulls the rows cannot be used until bind runs again.
    target.mRlayPayPsd = null;
    target.mRlayAppPsd = null;
    target.mRlayBindPhone = null;
  }
}
