/*
 * Handles the login with the new password after a reset. On Logined the waiting dialog is hidden
 * and the page exits; on either failure state the dialog is hidden and a tip is shown.
 */
package com.obvora.user.activity;

import com.obvora.common.state.LoginState;
import com.obvora.user.listener.LoginListener;

/**
 * 重置密码后用新密码登录的结果: 成功后关闭页面, 失败时提示.
 */
class ResetLoginListener implements LoginListener {

    private final ResetPasswordActvity activity;

    ResetLoginListener(ResetPasswordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginStateChged(LoginState state) {
        switch (state) {
        case Logined:
            activity.dismissProgressDialog();
            activity.exitPage();
            break;
        // Both failure kinds share one message, unlike the login page, which stays silent for
        // LoginFailedPrenter.
        case LoginFailed:
        case LoginFailedPrenter:
            activity.dismissProgressDialog();
            activity.showTip("登录失败");
            break;
        default:
            break;
        }
    }
}
