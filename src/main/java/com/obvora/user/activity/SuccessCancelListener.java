/*
 * Negative button of the reset-success dialog: it closes the reset page without logging in.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;

/**
 * 重置密码成功后取消: 关闭页面.
 */
class SuccessCancelListener implements DialogInterface.OnClickListener {

    private final ResetPasswordActvity activity;

    SuccessCancelListener(ResetPasswordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitPage();
    }
}
