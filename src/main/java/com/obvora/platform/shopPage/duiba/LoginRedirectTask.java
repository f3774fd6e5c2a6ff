/*
 * Hands a login request to the shared creditsListener, together with the WebView's current URL,
 * when it runs from the WebView's post queue; nothing happens while no listener is set.
 */
package com.obvora.platform.shopPage.duiba;

/**
 * 兑吧页面跳到登录地址时: 交给 creditsListener 去登录.
 */
class LoginRedirectTask implements Runnable {

    private final ShopDuiBaFragment fragment;

    LoginRedirectTask(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (CreditActivity.creditsListener != null) {
            CreditActivity.creditsListener.onLoginClick(fragment.webView, fragment.webView.getUrl());
        }
    }
}
