/*
 * When the user cancels the login waiting dialog, the login page is asked to dismiss it.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;

/**
 * 用户取消登录等待框.
 */
class LoginCancelListener implements DialogInterface.OnCancelListener {

    private final LoginActivity activity;

    LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.dismissProgressDialog();
    }
}
