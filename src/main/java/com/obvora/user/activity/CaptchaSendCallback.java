/*
 * Handles a phone-code send result for whichever screen it was built with. Success starts that
 * screen's countdown, failure re-enables its send button, and in both cases the message is shown.
 */
package com.obvora.user.activity;

import com.obvora.user.manager.CaptchaCountdown;

/**
 * 验证码发送的结果: 发出后开始倒计时, 失败时让按钮可以再点; 两种情况都提示.
 * 绑定手机页和重置密码页共用.
 */
class CaptchaSendCallback implements CaptchaCountdown.OnSendCaptchaListener {

    /**
     * Exactly one of these two fields is set, by whichever constructor was used; the other stays
     * null.
     */
    private BindMobileActivity bindActivity;
    private ResetPasswordActvity resetActivity;

    CaptchaSendCallback(BindMobileActivity activity) {
        this.bindActivity = activity;
    }

    CaptchaSendCallback(ResetPasswordActvity activity) {
        this.resetActivity = activity;
    }

    @Override
    public void onSendCode(boolean success, String msg) {
        // A null bind screen means this object was built for the reset screen.
        if (bindActivity != null) {
            if (success) {
                bindActivity.startCaptchaCountdown();
            } else {
                bindActivity.captchaTimeButton.setEnabled(true);
            }
            bindActivity.showTip(msg);
        } else {
            if (success) {
                resetActivity.startCaptchaCountdown();
            } else {
                resetActivity.captchaTimeButton.setEnabled(true);
            }
            resetActivity.showTip(msg);
        }
    }
}
