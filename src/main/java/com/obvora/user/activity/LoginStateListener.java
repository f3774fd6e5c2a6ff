/*
 * Reacts to login state changes on the login page: Logined returns the result and closes the page,
 * LoginFailed hides the waiting dialog and shows an error, and LoginFailedPrenter only hides the
 * dialog.
 */
package com.obvora.user.activity;

import com.obvora.common.state.LoginState;
import com.obvora.user.listener.LoginListener;

/**
 * 登录页等待登录结果: 成功后把结果发回并关闭登录页, 失败时收起等待框并提示.
 */
class LoginStateListener implements LoginListener {

    private final LoginActivity activity;

    LoginStateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginStateChged(LoginState state) {
        switch (state) {
        case Logined:
            activity.exitWithResult();
            break;
        case LoginFailed:
            activity.dismissProgressDialog();
            activity.showTip("登录失败, 请检查账号和密码");
            break;
        // No tip here, because for an unsupported login type UserManager has already shown a toast
        // before reporting this state.
        case LoginFailedPrenter:
            activity.dismissProgressDialog();
            break;
        default:
            break;
        }
    }
}
