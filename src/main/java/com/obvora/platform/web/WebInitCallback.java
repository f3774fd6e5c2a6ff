/*
 * QbSdk init callback. Once the view side is ready, it marks the activity initialized and loads
 * any address stored while it was waiting.
 */
package com.obvora.platform.web;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 浏览器内核准备好后, 加载初始化期间等待的地址.
 */
class WebInitCallback implements QbSdk.PreInitCallback {

    private final CustomWebActivity activity;

    WebInitCallback(CustomWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        activity.initialized = true;
        // A null url means nothing was requested before init finished, so nothing loads yet.
        if (activity.url != null) {
            activity.loadUrl(activity.url);
        }
    }
}
