/*
 * Switches the bind screen's captcha row to edit_orangebg while the input has focus, and to
 * edit_orangebg_h when focus leaves.
 */
package com.obvora.user.activity;

import android.view.View;

import com.obvora.platform.R;

/**
 * 验证码输入框得到焦点时高亮它所在的输入栏.
 */
class CaptchaFocusListener implements View.OnFocusChangeListener {

    private final BindMobileActivity activity;

    CaptchaFocusListener(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.captchaLayout.setBackgroundResource(hasFocus ? R.drawable.edit_orangebg : R.drawable.edit_orangebg_h);
    }
}
