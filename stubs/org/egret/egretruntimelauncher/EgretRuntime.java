// Stand-in for the Egret runtime (org.egret.egretruntimelauncher; the runtime and its native engine
// are served by no registry). It shows, in the host's window, the address of the game that the host
// starts; no game script runs here, so the game's Nest calls (login, check login, pay through
// EgretSDKManager and NestPayImpl) come from whoever drives the host, as the runtime would make them.
package org.egret.egretruntimelauncher;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

public class EgretRuntime {

    public static void run(Activity host, String gameUrl) {
        TextView view = new TextView(host);
        view.setGravity(Gravity.CENTER);
        view.setText("Egret 游戏: " + gameUrl);
        host.setContentView(view);
    }
}
