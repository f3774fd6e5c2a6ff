/*
 * Looks up the wv_credit view in the given source, casts it to WebView and stores it in mWvCredit;
 * a missing id fails the bind, and unbind clears the field.
 */
package com.pelmevia.android.app.obvora.view.credit;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class CreditFragment$$ViewBinder<T extends CreditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_credit, "field 'mWvCredit'");
    target.mWvCredit = finder.castView(view, R.id.wv_credit, "field 'mWvCredit'");
  }

  @Override public void unbind(T target) {
    target.mWvCredit = null;
  }
}
