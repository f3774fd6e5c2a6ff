/*
 * WebView client that keeps every navigation inside the same WebView and shows a toast when a load
 * fails.
 */
package com.obvora.platform.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * 页内链接在本页打开; 出错时提示.
 */
class WebClientHandler extends WebViewClient {

    private final CustomWebViewActivity activity;

    WebClientHandler(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps link clicks in this WebView instead of
        // handing them to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, "页面加载失败：" + description, Toast.LENGTH_SHORT).show();
    }
}
