/*
 * Handles the image captcha check. Success moves on through openNextActivity; failure shows the
 * message and requests a fresh image for the user to answer.
 */
package com.obvora.user.activity;

import com.obvora.platform.captcha.ImageCaptchaLoader;

/**
 * 图片验证码通过后进入下一步 (注册, 重置密码或绑定手机); 没通过时提示并换一张图.
 */
class CaptchaSubmitCallback implements ImageCaptchaLoader.SubmitListener {

    private final ImagCaptchaActivity activity;

    CaptchaSubmitCallback(ImagCaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.openNextActivity();
    }

    @Override
    public void onFailed(String message) {
        activity.showTip(message);
        activity.requestImage();
    }
}
