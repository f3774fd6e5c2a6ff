/*
 * First step of password recovery: the send result message is always shown, and only on success is
 * the second-step screen started, leaving this screen open behind it.
 */
package com.obvora.user.activity;

import android.content.Intent;

import com.obvora.user.manager.CaptchaRequester;

/**
 * 找回密码第一步: 邮箱验证码发出后进入第二步, 两种结果都提示.
 */
class CodeRequestCallback implements CaptchaRequester.RequestListener {

    private final ChangePassword1Activity activity;

    CodeRequestCallback(ChangePassword1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg) {
        activity.showTip(msg);
        if (success) {
            activity.startActivity(new Intent(activity, ChangePassword2Activity.class));
        }
    }
}
