/*
 * Reads the channel value from the app's manifest meta-data at init and logs it.
 */
package com.obvora.platform.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道号: 读取 manifest 中 UMENG_CHANNEL 的值.
 */
public class ChannelUtil {

    private static String channel;

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                // toString covers values the manifest gives as numbers as well as strings.
                channel = value != null ? value.toString() : null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure channel keeps its earlier value, null at first, and the log line below
            // still runs.
            Logger.logException("ChannelUtil", e);
        }
        Logger.info("ChannelUtil", "channel:" + channel);
    }
}
