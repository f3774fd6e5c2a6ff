/*
 * A script-callable back() that closes the hosting activity.
 */
package com.obvora.platform.web;

import android.webkit.JavascriptInterface;

/**
 * 网页游戏的 JS 接口 (GameJavascriptBridge): 返回即关闭页面.
 */
class JsBridgeHandler extends JavascriptBridgeBase {

    private final CustomWebViewActivity activity;

    JsBridgeHandler(CustomWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    @JavascriptInterface
    public void back() {
        // Methods marked @JavascriptInterface are called on a WebView background thread, so finish
        // is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
