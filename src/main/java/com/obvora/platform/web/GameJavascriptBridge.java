/*
 * Holds a CustomWebActivity and offers back(), which ends that activity through its finish().
 */
package com.obvora.platform.web;

public class GameJavascriptBridge extends JavascriptBridgeBase {
    private CustomWebActivity activity;

    public GameJavascriptBridge(CustomWebActivity activity) {
        this.activity = activity;
    }

    public void back() {
        this.activity.finish();
    }
}
