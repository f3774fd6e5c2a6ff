/*
 * Passes every page title the WebView reports to the activity's title bar through updateTitle.
 */
package com.obvora.platform.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 页面标题显示在标题栏.
 */
class WebChromeHandler extends WebChromeClient {

    private final CustomWebViewActivity activity;

    WebChromeHandler(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.updateTitle(title);
    }
}
