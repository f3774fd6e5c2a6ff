/*
 * Binds the WebView and progress bar of WebFragment's layout to its fields, and clears them again
 * when the view is torn down.
 */
package com.pelmevia.android.app.obvora.view.function.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.wv_radish, "field 'mWvRadish'");
    target.mWvRadish = finder.castView(view, R.id.wv_radish, "field 'mWvRadish'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
  }

  @Override public void unbind(T target) {
    // Nulling the references lets the destroyed views be collected.
    target.mWvRadish = null;
    target.mPbLoading = null;
  }
}
