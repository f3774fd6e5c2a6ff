/*
 * Click handler that finishes the activity it was built with, closing that page so the previous
 * one in the back stack shows.
 */
package com.obvora.platform.activity;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮: 关闭页面.
 */
class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
