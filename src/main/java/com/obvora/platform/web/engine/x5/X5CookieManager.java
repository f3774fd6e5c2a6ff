/*
 * Implements Cordova's cookie interface by forwarding each call to the platform CookieManager
 * singleton.
 */
package com.obvora.platform.web.engine.x5;

import android.webkit.CookieManager;

import com.tencent.smtt.sdk.WebView;

import org.apache.cordova.ICordovaCookieManager;

/**
 * Cordova 的 Cookie 接口, 交给页面所用 WebView 的 CookieManager.
 */
class X5CookieManager implements ICordovaCookieManager {

    private final CookieManager cookieManager = CookieManager.getInstance();

    X5CookieManager(WebView webView) {
        // Third-party cookies are allowed for the WebView's underlying view as soon as this
        // manager is created.
        cookieManager.setAcceptThirdPartyCookies((android.webkit.WebView) webView.getView(), true);
    }

    @Override
    public void setCookiesEnabled(boolean accept) {
        cookieManager.setAcceptCookie(accept);
    }

    @Override
    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    @Override
    public String getCookie(String url) {
        return cookieManager.getCookie(url);
    }

    @Override
    public void clearCookies() {
        // Passing a null callback means the removal runs without reporting back when it is done.
        cookieManager.removeAllCookies(null);
    }

    @Override
    public void flush() {
        // Writes the in-memory cookie store out to persistent storage.
        cookieManager.flush();
    }
}
