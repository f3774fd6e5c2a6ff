/*
 * Returns a device id. It uses ANDROID_ID when the system gives a non-empty one. Otherwise a
 * random UUID is created on first need and kept in private preferences, so later calls return the
 * same value.
 */
package com.obvora.platform.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识: ANDROID_ID, 取不到时生成一个并保存.
 */
public class DeviceInfo {

    private static final String PREFS = "device_info";
    private static final String KEY_ID = "identify_code";

    public static String getIdentifyCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = sp.getString(KEY_ID, null);
        // Generated only once; later calls read the stored value.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the value is returned at once either way.
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
