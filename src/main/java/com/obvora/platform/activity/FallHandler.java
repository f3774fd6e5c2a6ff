/*
 * Closes AnimationActivity when message 1 arrives. It holds the activity through a WeakReference,
 * so queued messages do not keep a closed page in memory.
 */
package com.obvora.platform.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 金币落完 (消息 1) 后关闭动画页.
 */
class FallHandler extends Handler {

    private final WeakReference<AnimationActivity> activityRef;

    FallHandler(AnimationActivity activity) {
        activityRef = new WeakReference<AnimationActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        AnimationActivity activity = activityRef.get();
        // Other message codes, and messages arriving after the activity was collected, are
        // ignored.
        if (activity != null && msg.what == 1) {
            activity.finish();
        }
    }
}
