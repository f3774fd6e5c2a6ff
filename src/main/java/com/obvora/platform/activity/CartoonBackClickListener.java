package com.obvora.platform.activity;

import android.view.View;

/**
 * 漫画页的返回按钮.
 */
class CartoonBackClickListener implements View.OnClickListener {

    private final CartoonPagerActivity activity;

    CartoonBackClickListener(CartoonPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
