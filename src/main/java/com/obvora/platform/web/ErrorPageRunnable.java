/*
 * Loads the local error page while leaving the activity's recorded address unchanged.
 */
package com.obvora.platform.web;

import android.app.Activity;

/**
 * 页面加载出错时显示本地的出错页; 之后 reload 仍重新加载原来的地址.
 */
class ErrorPageRunnable implements Runnable {

    private final CustomWebActivity activity;
    private final String errorPageUrl;

    ErrorPageRunnable(CustomWebActivity activity, Activity owner, String errorPageUrl) {
        this.activity = activity;
        this.errorPageUrl = errorPageUrl;
    }

    @Override
    public void run() {
        // url is saved before loadUrl and written back after it, so whatever loadUrl stores there,
        // url still holds the failing address for a later reload.
        String original = activity.url;
        activity.loadUrl(errorPageUrl);
        activity.url = original;
    }
}
