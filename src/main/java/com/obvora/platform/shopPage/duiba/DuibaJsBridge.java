/*
 * Exposes methods to page JavaScript. Calls from JavaScript do not arrive on the UI thread, so
 * both methods post their work to the WebView. Both end at CreditActivity.creditsListener and do
 * nothing while it is null.
 */
package com.obvora.platform.shopPage.duiba;

import android.webkit.JavascriptInterface;

/**
 * 兑吧页面的 JS 接口 (duiba_app): 登录, 复制兑换码.
 */
class DuibaJsBridge {

    private final ShopDuiBaFragment fragment;

    DuibaJsBridge(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void login() {
        fragment.webView.post(new LoginRedirectTask(fragment));
    }

    @JavascriptInterface
    public void copyCode(final String code) {
        fragment.webView.post(new Runnable() {
            @Override
            public void run() {
                if (CreditActivity.creditsListener != null) {
                    CreditActivity.creditsListener.onCopyCode(fragment.webView, code);
                }
            }
        });
    }
}
