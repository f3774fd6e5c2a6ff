package com.pelmevia.android.app.obvora.datalayer.tools;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.constant.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the channel of this install: the text of META-INF/channel in the APK, or
 * Constants.APP_CHANNEL when the APK has none. The text is dash-separated key=value pairs.
 */
public class ChannelUtil {

    private static final String CHANNEL_ENTRY = "META-INF/channel";

    public static Map<String, String> getChannelFromApk(Context context) {
        String channel = null;
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry(CHANNEL_ENTRY);
            if (entry != null) {
                channel = new BufferedReader(new InputStreamReader(apk.getInputStream(entry), "UTF-8")).readLine();
            }
        } catch (Exception e) {
            // no APK file or no entry: the built-in channel is used
        }
        if (TextUtils.isEmpty(channel)) {
            channel = Constants.APP_CHANNEL;
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : channel.trim().split("-")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
