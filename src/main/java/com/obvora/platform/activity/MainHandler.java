/*
 * Delayed-message handler for MainActivity that asks UserManager to show the login prompt when a
 * message with what == 1 arrives.
 */
package com.obvora.platform.activity;

import android.os.Handler;
import android.os.Message;

import com.obvora.user.manager.UserManager;

import java.lang.ref.WeakReference;

/**
 * MainActivity 的延时消息: 1 是启动后的登录提示.
 */
class MainHandler extends Handler {

    /**
     * Held weakly so a pending delayed message does not keep a finished activity alive; once it is
     * collected, messages are dropped.
     */
    private final WeakReference<MainActivity> activityRef;

    MainHandler(MainActivity activity) {
        activityRef = new WeakReference<MainActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MainActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Any other what value is ignored.
        if (msg.what == 1) {
            UserManager.getInstance().showLogin(activity);
        }
    }
}
