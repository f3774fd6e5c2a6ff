/*
 * Handles the login that follows a phone bind. On success it closes the progress dialog and the
 * bind screen. On either failure state it closes the dialog and shows a failure tip.
 */
package com.obvora.user.activity;

import com.obvora.common.state.LoginState;
import com.obvora.user.listener.LoginListener;

/**
 * 绑定手机后重新登录的结果: 成功后关闭绑定页, 失败时提示.
 */
class BindLoginListener implements LoginListener {

    private final BindMobileActivity activity;

    BindLoginListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindLoginStateChged(LoginState state) {
        switch (state) {
        case Logined:
            activity.dismissProgressDialog();
            activity.closeAndFinish();
            break;
        case LoginFailed:
        case LoginFailedPrenter:
            activity.dismissProgressDialog();
            activity.showTip("登录失败");
            break;
        // Any other state leaves the progress dialog showing.
        default:
            break;
        }
    }
}
