package com.obvora.user.activity;

/**
 * 重置密码页发送手机验证码的结果: 同 CaptchaSendCallback, 发出后开始倒计时, 失败时让按钮可以再点.
 */
class CaptchaInputCallback extends CaptchaSendCallback {

    CaptchaInputCallback(ResetPasswordActvity activity) {
        super(activity);
    }
}
