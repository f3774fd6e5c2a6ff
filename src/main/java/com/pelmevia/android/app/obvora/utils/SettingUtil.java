/*
 * Reads screen size, applies common WebView settings, finds a device IPv4 address, reads the
 * installed version name and compares dotted version strings. Each method is static and keeps no
 * state; it reads only from the given arguments or platform APIs.
 */
package com.pelmevia.android.app.obvora.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备与网页设置.
 */
public class SettingUtil {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DisplayMetrics reports the current orientation, so width and height swap when the device
        // rotates.
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 应用内网页的通用设置: 脚本, 本地存储, 自适应屏幕; https 页面不加载 http 内容.
     */
    public static void setCommonWebSetting(WebSettings settings, WebView webView) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from API 21; older versions keep their default handling.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * 本机的第一个非回环 IPv4 地址, 没有时为 "127.0.0.1".
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the device has no interfaces, hence the
            // null check.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Interfaces are walked in the order the platform gives them, so with several
                    // networks the first match is returned; IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil.e("getIpAddress: " + e.getMessage());
        }
        return "127.0.0.1";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 版本号按点分段比较, 数字段按数值 ("1.10" 高于 "1.9"). 正数表示 a 较高.
     */
    public static int compareVersions(String a, String b) {
        // split takes a regular expression, so the dot is escaped.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as "0", so "1.2" equals "1.2.0".
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                long lp = Long.parseLong(p);
                long lq = Long.parseLong(q);
                // For "1.10" against "1.9" the second parts compare as 10 > 9, giving 1.
                c = lp < lq ? -1 : (lp == lq ? 0 : 1);
            } catch (NumberFormatException e) {
                // When either part is not a number they compare as text. For "1.0-beta" against
                // "1.0", "0-beta" is longer than "0", so the result is positive.
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
