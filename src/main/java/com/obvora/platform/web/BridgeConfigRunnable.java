package com.obvora.platform.web;

import android.app.Activity;

/**
 * 页面取配置: 网页游戏页通知页面它已就绪.
 */
class BridgeConfigRunnable implements Runnable {

    private final LBJavascriptBridge bridge;

    BridgeConfigRunnable(LBJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Activity activity = bridge.activityHolder.getActivity();
        if (activity instanceof RichWebActivity) {
            ((RichWebActivity) activity).onReady();
        }
    }
}
