/*
 * Carries out platform actions that the credits pages ask for. Login raises
 * ShopDuiBaFragment.needRefresh and opens the login screen. Copying a code passes it to
 * GameBagInShopActivity.copyKey with the WebView's context.
 */
package com.obvora.platform.shopPage.duiba;

import android.webkit.WebView;

import com.obvora.platform.bagPage.activity.GameBagInShopActivity;
import com.obvora.user.activity.LoginActivity;

/**
 * 兑吧页面要求的平台动作: 登录 (登录后商城页重新取地址), 复制兑换码.
 */
public class CreditsListener {

    private final ShopDuiBaFragment fragment;

    public CreditsListener(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoginClick(WebView webView, String currentUrl) {
        // The flag is raised before login starts, whether or not the user then finishes logging
        // in.
        ShopDuiBaFragment.needRefresh = true;
        LoginActivity.start(webView.getContext());
    }

    public void onCopyCode(WebView webView, String code) {
        GameBagInShopActivity.copyKey(webView.getContext(), code);
    }
}
