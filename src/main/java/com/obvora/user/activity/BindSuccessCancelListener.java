/*
 * Cancel button of the bind-success dialog; it closes the bind screen without logging in again.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;

/**
 * 绑定成功后取消: 直接关闭绑定页.
 */
class BindSuccessCancelListener implements DialogInterface.OnClickListener {

    private final BindMobileActivity activity;

    BindSuccessCancelListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeAndFinish();
    }
}
