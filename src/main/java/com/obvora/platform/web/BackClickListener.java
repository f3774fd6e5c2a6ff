/*
 * On a click, a CustomWebActivity goes through its own back() step, and any other activity is
 * simply finished.
 */
package com.obvora.platform.web;

import android.app.Activity;
import android.view.View;

/**
 * 网页页的返回按钮.
 */
class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof CustomWebActivity) {
            ((CustomWebActivity) activity).back();
        } else {
            activity.finish();
        }
    }
}
