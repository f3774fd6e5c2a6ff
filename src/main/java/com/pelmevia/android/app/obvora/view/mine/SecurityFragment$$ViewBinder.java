/*
 * Binds the security screen's three clickable rows and its phone label into SecurityFragment's
 * fields by id. findRequiredView fails at bind time if any of these ids is missing from the
 * layout. No listeners are attached here, because the fragment registers itself on the rows.
 * unbind nulls the same four fields.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevia.widget.AutoRelativeLayout;
import com.obvora.platform.R;

public class SecurityFragment$$ViewBinder<T extends SecurityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llay_safe_paypsd, "field 'mRlayPayPsd'");
    target.mRlayPayPsd = finder.castView(view, R.id.llay_safe_paypsd, "field 'mRlayPayPsd'");
    view = finder.findRequiredView(source, R.id.llay_safe_apppsd, "field 'mRlayAppPsd'");
    target.mRlayAppPsd = finder.castView(view, R.id.llay_safe_apppsd, "field 'mRlayAppPsd'");
    view = finder.findRequiredView(source, R.id.llay_safe_bindphone, "field 'mRlayBindPhone'");
    target.mRlayBindPhone = finder.castView(view, R.id.llay_safe_bindphone, "field 'mRlayBindPhone'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_bind_phone, "field 'mTvPhone'");
  }

  /**
   * Each field set in bind is cleared here, so the fragment keeps no references to the destroyed
   * views.
   */
  @Override public void unbind(T target) {
    target.mRlayPayPsd = null;
    target.mRlayAppPsd = null;
    target.mRlayBindPhone = null;
    target.mTvPhone = null;
  }
}
