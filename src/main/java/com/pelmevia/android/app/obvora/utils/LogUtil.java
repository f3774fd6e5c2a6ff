package com.pelmevia.android.app.obvora.utils;

import android.util.Log;

/**
 * App log, under the tag obvora_app_log or the calling class's name.
 */
public class LogUtil {

    private static final String TAG = "obvora_app_log";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
