/*
 * Binds X5WebviewActivity's eight view fields for ButterKnife. bind looks up each id in the source
 * with findRequiredView, then casts the view to the field's type with castView. The quoted
 * description names the field in the error raised when a view is missing or has the wrong type.
 * unbind sets all eight fields to null, so the activity no longer references its views.
 */
package com.pelmevia.android.app.obvora.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvora.platform.R;
import com.x5web.lib.utils.X5WebView;

public class X5WebviewActivity$$ViewBinder<T extends X5WebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
    target.mPbLoading = (ProgressBar) finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
    // fr_danmu and title are read through the fully qualified name of the same R class that is
    // imported above.
    view = (View) finder.findRequiredView(source, com.obvora.platform.R.id.fr_danmu, "field 'mDmBody'");
    target.mDmBody = (FrameLayout) finder.castView(view, com.obvora.platform.R.id.fr_danmu, "field 'mDmBody'");
    view = (View) finder.findRequiredView(source, R.id.x5_webView, "field 'mViewParent'");
    target.mViewParent = (FrameLayout) finder.castView(view, R.id.x5_webView, "field 'mViewParent'");
    view = (View) finder.findRequiredView(source, R.id.wb_x5_view, "field 'mWebView'");
    target.mWebView = (X5WebView) finder.castView(view, R.id.wb_x5_view, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, com.obvora.platform.R.id.title, "field 'mBar'");
    // mBar is declared as a plain View, so no cast is needed.
    target.mBar = view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
  }

  @Override public void unbind(T target) {
    target.mPbLoading = null;
    target.mDmBody = null;
    target.mViewParent = null;
    target.mWebView = null;
    target.mBar = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvBack = null;
  }
}
