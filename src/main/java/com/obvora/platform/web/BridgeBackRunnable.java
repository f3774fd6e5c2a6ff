/*
 * Carries out a page's back request: a CustomWebActivity handles it through back(), and any other
 * activity is finished.
 */
package com.obvora.platform.web;

import android.app.Activity;

/**
 * 页面要求返回: 网页页走它的返回, 其他页面直接关闭.
 */
class BridgeBackRunnable implements Runnable {

    private final Activity activity;

    BridgeBackRunnable(LBJavascriptBridge bridge, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity instanceof CustomWebActivity) {
            ((CustomWebActivity) activity).back();
        } else {
            activity.finish();
        }
    }
}
