/*
 * Removes every WebView cookie, choosing the API by platform level: on Lollipop and later the
 * asynchronous removeAllCookies followed by flush, and below it the older CookieSyncManager path.
 */
package com.pelmevia.android.app.obvora.utils;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.pelmevia.android.frame.PelmeviaApplication;

/**
 * 网页相关: 退出或重新启动时清除登录留下的 cookie.
 */
public class WebviewUtil {

    public static void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            // CookieSyncManager.getInstance() below throws unless createInstance has run first.
            CookieSyncManager.createInstance(PelmeviaApplication.getInstance());
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }
}
