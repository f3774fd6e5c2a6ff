package com.obvora.platform.web;

public class GameJavascriptBridge extends JavascriptBridgeBase {
    private CustomWebActivity activity;

    public GameJavascriptBridge(CustomWebActivity paramCustomWebActivity) {
        this.activity = paramCustomWebActivity;
    }

    public void back() {
        this.activity.finish();
    }
}
