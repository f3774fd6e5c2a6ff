/*
 * Passes the shop web view's events back to its fragment: each link goes to the fragment's
 * handleUrl, finished pages hide the loading overlay, and load errors show a retry built around
 * the failing address.
 */
package com.obvora.platform.shopPage.duiba;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商城网页: 地址交给 handleUrl, 加载完收起加载层, 出错时显示重试.
 */
class ShopWebViewClient extends WebViewClient {

    private final ShopDuiBaFragment fragment;

    ShopWebViewClient(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The returned boolean decides the loading: true keeps the web view from loading the URL
        // itself, false lets it load.
        return fragment.handleUrl(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.loadingOverlay.hide();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // ReloadClickListener is an inner class, so it is created on this fragment instance.
        fragment.loadingOverlay.showRetry(fragment.new ReloadClickListener(failingUrl));
    }
}
