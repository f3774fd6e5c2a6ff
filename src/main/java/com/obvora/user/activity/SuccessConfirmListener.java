/*
 * Positive button of the reset-success dialog: it asks the reset page to log in with the new
 * password.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;

/**
 * 重置密码成功后确定: 用新密码登录.
 */
class SuccessConfirmListener implements DialogInterface.OnClickListener {

    private final ResetPasswordActvity activity;

    SuccessConfirmListener(ResetPasswordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.MD5Login();
    }
}
