/*
 * Keeps a first-launch flag and a style number in private preferences. init must run before the
 * other calls; until it does, isFirstLaunch returns false and markLaunched does nothing.
 */
package com.obvora.platform.launch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录程序是否第一次启动. init 在 Application 里调用一次.
 */
public class FirstLaunchChecker {

    private static final String PREFS = "first_launch";
    private static final String KEY_LAUNCHED = "launched";
    private static final String KEY_STYLE = "style";

    /** 保存的界面样式编号, 默认 0. */
    public static int style;

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Read once at init; later changes to the stored value are not reflected in this field.
        style = prefs.getInt(KEY_STYLE, 0);
    }

    public static boolean isFirstLaunch() {
        return prefs != null && !prefs.getBoolean(KEY_LAUNCHED, false);
    }

    public static void markLaunched() {
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_LAUNCHED, true).apply();
        }
    }
}
