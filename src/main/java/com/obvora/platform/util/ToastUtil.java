/*
 * Static toast helpers that all end in show(context, msg, duration). That method skips the toast
 * when the context is null or the text is null or empty.
 */
package com.obvora.platform.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        // Short duration unless one is given.
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null || StringUtils.isEmpty(msg)) {
            return;
        }
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * showToast and showMessage only forward to show with the short duration.
     */
    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessageRes(Context context, int resId) {
        show(context, resId);
    }
}
