// Stand-in for the cocos game platform SDK (org.platform; served by no registry reached here). It
// keeps what the host hands it (the activity, the version, the game's SDK configuration and the
// engine's resource search paths, in order); no native engine reads them here.
package org.platform;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PlatformSDKManager {

    private static final List<String> searchPaths = new ArrayList<String>();

    private final Activity activity;
    private final String version;
    private String sdkConfig;

    private PlatformSDKManager(Activity activity, String version) {
        this.activity = activity;
        this.version = version;
    }

    public static PlatformSDKManager init(Activity activity, String version) {
        searchPaths.clear();
        return new PlatformSDKManager(activity, version);
    }

    public void configure(String sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /** Adds a resource search path after those added before; empty paths are skipped. */
    public static void AddSearchPath(String path) {
        if (path != null && path.length() > 0) {
            searchPaths.add(path);
        }
    }
}
