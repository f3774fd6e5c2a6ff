// Stand-in for the Egret runtime launcher's log helper (org.egret.egretruntimelauncher; the launcher
// is served by no registry): writes to the Android log.
package org.egret.egretruntimelauncher.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
