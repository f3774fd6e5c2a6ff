/*
 * Binds the four views of the web page screen into a SysWebViewActivity target by resource id, and
 * clears them again on unbind. Each lookup is required, so a layout missing any of these ids fails
 * inside bind. The quoted field names are used in that failure's message.
 */
package com.pelmevia.android.app.obvora.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;

public class SysWebViewActivity$$ViewBinder<T extends com.pelmevia.android.app.obvora.view.SysWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_syswebview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_syswebview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the target keeps no view references once unbound.
    target.mWebView = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvBack = null;
  }
}
