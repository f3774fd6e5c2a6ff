/*
 * Handles the reply to a reset by email code. Network errors show a connection tip, and success
 * shows the success dialog. A failure shows the text that messageOf derives from the reply, with a
 * default reset-failed text.
 */
package com.obvora.user.activity;

import com.obvora.platform.net.GameRequest;
import com.obvora.user.manager.CaptchaCountdown;

/**
 * 用邮箱验证码重置密码的结果: 成功时弹出成功提示, 失败时提示原因.
 */
class ChangePasswordResponse implements GameRequest.RequestCallback {

    private final ResetPasswordActvity activity;

    ChangePasswordResponse(ResetPasswordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        activity.showTip("网络连接失败");
    }

    @Override
    public void onCompleted(boolean success, String data) {
        if (success) {
            activity.showSuccessDialog();
        } else {
            activity.showTip(CaptchaCountdown.messageOf(data, "密码重置失败"));
        }
    }
}
