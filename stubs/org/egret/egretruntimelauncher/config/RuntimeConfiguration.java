// Stand-in for the Egret runtime launcher's configuration (org.egret.egretruntimelauncher; the
// launcher is served by no registry). The launcher fills in the game's app key when it starts a
// game; no launcher runs here, so the key stays empty.
package org.egret.egretruntimelauncher.config;

public class RuntimeConfiguration {

    private static RuntimeConfiguration instance;

    private String appKey = "";

    public static synchronized RuntimeConfiguration getInstance() {
        if (instance == null) {
            instance = new RuntimeConfiguration();
        }
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }
}
