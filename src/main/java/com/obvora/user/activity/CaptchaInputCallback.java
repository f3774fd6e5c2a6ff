package com.obvora.user.activity;

import com.obvora.user.manager.CaptchaCountdown;

/**
 * 重置密码页发送手机验证码的结果: 发出后开始倒计时, 失败时让按钮可以再点.
 */
class CaptchaInputCallback implements CaptchaCountdown.OnSendCaptchaListener {

    private final ResetPasswordActvity activity;

    CaptchaInputCallback(ResetPasswordActvity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendCode(boolean success, String msg) {
        if (success) {
            activity.startCaptchaCountdown();
        } else {
            activity.captchaTimeButton.setEnabled(true);
        }
        activity.showTip(msg);
    }
}
