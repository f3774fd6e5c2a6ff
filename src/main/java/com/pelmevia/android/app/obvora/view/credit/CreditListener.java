/*
 * Callbacks that a credit page's WebView can raise: login with a redirect, share, code copy and
 * score refresh.
 */
package com.pelmevia.android.app.obvora.view.credit;

import android.webkit.WebView;

public interface CreditListener {
    void onLoginClick(WebView webView, String redirectUrl);
    void onShareClick(WebView webView , String title , String desc , String imgUrl, String linkUrl);
    void onCopyCode(WebView webView, String code);
    void onLocalRefresh(WebView webView, String score);
}
