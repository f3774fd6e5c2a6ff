/*
 * Listens for login and logout and makes the shop fragment request its shop address again for the
 * new account, but only while the fragment has a web view.
 */
package com.obvora.platform.shopPage.duiba;

import com.obvora.user.listener.LoginListener;

/**
 * 登录或退出后, 商城按新的账号重新取地址.
 */
class ShopUserListener implements LoginListener {

    private final ShopDuiBaFragment fragment;

    ShopUserListener(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess() {
        // Clears the static flag shared by every fragment before reloading; logout leaves this
        // flag untouched.
        ShopDuiBaFragment.needRefresh = false;
        // Without a web view the request is skipped entirely.
        if (fragment.webView != null) {
            fragment.requestShopUrl();
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (fragment.webView != null) {
            fragment.requestShopUrl();
        }
    }
}
