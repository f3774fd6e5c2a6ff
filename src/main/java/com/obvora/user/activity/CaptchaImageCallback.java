/*
 * Stores the session key reported for the loaded captcha image on the activity, replacing any
 * earlier key.
 */
package com.obvora.user.activity;

import com.obvora.platform.captcha.ImageCaptchaLoader;

/**
 * 验证码图已显示: 记下它的 sessionKey, 提交时带上.
 */
class CaptchaImageCallback implements ImageCaptchaLoader.CaptchaListener {

    private final ImagCaptchaActivity activity;

    CaptchaImageCallback(ImagCaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(String sessionKey) {
        activity.sessionKey = sessionKey;
    }
}
