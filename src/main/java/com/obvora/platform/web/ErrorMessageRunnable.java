/*
 * Shows a short toast with the failure description over the web activity; the description is
 * appended as given after the fixed prefix.
 */
package com.obvora.platform.web;

import android.app.Activity;
import android.widget.Toast;

/**
 * 页面加载出错 (且没有出错页) 时提示出错原因.
 */
class ErrorMessageRunnable implements Runnable {

    private final CustomWebActivity activity;
    private final String description;

    ErrorMessageRunnable(CustomWebActivity activity, Activity owner, String description, String failingUrl) {
        this.activity = activity;
        this.description = description;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "页面加载失败：" + description, Toast.LENGTH_SHORT).show();
    }
}
