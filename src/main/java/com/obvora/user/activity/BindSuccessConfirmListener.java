/*
 * Confirm button of the bind-success dialog; it starts MD5Login on the bind screen.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;

/**
 * 绑定成功后确定: 用绑定的手机号和新密码重新登录.
 */
class BindSuccessConfirmListener implements DialogInterface.OnClickListener {

    private final BindMobileActivity activity;

    BindSuccessConfirmListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.MD5Login();
    }
}
