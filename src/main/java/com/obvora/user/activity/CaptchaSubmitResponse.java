/*
 * Handles the reply to a reset by phone code: success shows the success dialog, and otherwise the
 * returned message is shown as a tip.
 */
package com.obvora.user.activity;

import com.obvora.user.manager.CaptchaRequester;

/**
 * 用手机验证码重置密码的结果: 成功时弹出成功提示, 失败时提示原因.
 */
class CaptchaSubmitResponse implements CaptchaRequester.RequestListener {

    private final ResetPasswordActvity activity;

    CaptchaSubmitResponse(ResetPasswordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg) {
        if (success) {
            activity.showSuccessDialog();
        } else {
            activity.showTip(msg);
        }
    }
}
