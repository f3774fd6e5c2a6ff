// Stand-in for ShareSDK (no registry serves it). No share service can be reached here: every
// platform answers through the caller's PlatformActionListener that it is not available.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context appContext;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The platform of that name (for example "QQ", "Wechat", "SinaWeibo"). */
    public static Platform getPlatform(String name) {
        if (appContext == null) {
            throw new IllegalStateException("ShareSDK.initSDK(Context) needs to be called first");
        }
        return new Platform(name);
    }
}
