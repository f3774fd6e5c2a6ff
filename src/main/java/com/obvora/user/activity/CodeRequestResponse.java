/*
 * Handles the result of asking for a password-reset phone code. The server's message is always
 * shown, and only on success does the second reset page open, with the account passed under
 * REQUESTCAPTCHAPHONENUM.
 */
package com.obvora.user.activity;

import android.content.Intent;

import com.obvora.user.manager.CaptchaRequester;

/**
 * 找回密码第一步: 手机验证码发出后进入第二步, 两种结果都提示.
 */
class CodeRequestResponse implements CaptchaRequester.RequestListener {

    private final SerachPassword1Activity activity;
    private final String account;

    CodeRequestResponse(SerachPassword1Activity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResult(boolean success, String msg) {
        activity.showTip(msg);
        if (success) {
            activity.startActivity(new Intent(activity, SerachPassword2Activity.class).putExtra("REQUESTCAPTCHAPHONENUM", account));
        }
    }
}
