/*
 * Asks the platform service in the app's own package for the logged-in user, and passes a
 * PeerReceiver intent that it can answer through.
 */
package com.obvora.platform.web;

import android.app.Activity;
import android.content.Intent;

import com.obvora.platformsdk.ObvoraApiConstant;

/**
 * 页面取配置: 向平台服务查询登录用户 (CMD 1), 结果经 PeerReceiver 回到页面 (onCheckLogin → onReady).
 */
class BridgeConfigRunnable implements Runnable {

    private final LBJavascriptBridge bridge;

    BridgeConfigRunnable(LBJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Activity activity = bridge.activityHolder.getActivity();
        // setPackage limits the intent to the current app's package, so only its own service
        // receives the command.
        Intent service = new Intent("com.obvora.platform.app.ObvoraService").setPackage(activity.getPackageName());
        service.putExtra("CMD_KEY", ObvoraApiConstant.CMD_CHECK_LOGIN);
        // BACKINTENT carries the reply intent that the service is handed for its answer.
        service.putExtra("BACKINTENT", new Intent("com.obvora.platform.app.PeerReceiver"));
        activity.startService(service);
    }
}
