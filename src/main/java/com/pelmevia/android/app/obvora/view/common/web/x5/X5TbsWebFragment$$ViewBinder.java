/*
 * Binds the four views of the web fragment's layout to its fields, and clears them again. bind
 * looks up each view by resource id and casts it to the field's type. unbind nulls each field so
 * the fragment keeps no references to views after its view is gone.
 */
package com.pelmevia.android.app.obvora.view.common.web.x5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.x5web.lib.utils.X5WebView;

public class X5TbsWebFragment$$ViewBinder<T extends X5TbsWebFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails here. The description
    // string names the field in that failure.
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    view = finder.findRequiredView(source, com.obvora.platform.R.id.fr_danmu, "field 'mDmBody'");
    target.mDmBody = finder.castView(view, com.obvora.platform.R.id.fr_danmu, "field 'mDmBody'");
    view = finder.findRequiredView(source, R.id.x5_webView, "field 'mViewParent'");
    target.mViewParent = finder.castView(view, R.id.x5_webView, "field 'mViewParent'");
    view = finder.findRequiredView(source, R.id.wb_x5_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_x5_view, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind set.
    target.mPbLoading = null;
    target.mDmBody = null;
    target.mViewParent = null;
    target.mWebView = null;
  }
}
