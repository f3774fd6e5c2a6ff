/*
 * Timer tick that posts an empty message 0 to the handler of whichever page it was built with;
 * that handler, not this task, updates the countdown.
 */
package com.obvora.user.activity;

import java.util.TimerTask;

/**
 * 每秒让页面刷新一次验证码倒计时. 绑定手机页和重置密码页共用.
 */
class CountdownTask extends TimerTask {

    private BindMobileActivity bindActivity;
    private ResetPasswordActvity resetActivity;

    CountdownTask(BindMobileActivity activity) {
        this.bindActivity = activity;
    }

    CountdownTask(ResetPasswordActvity activity) {
        this.resetActivity = activity;
    }

    @Override
    public void run() {
        // Only one field is ever set, chosen by the constructor used, so a null bind page means
        // the reset page.
        if (bindActivity != null) {
            bindActivity.handler.sendEmptyMessage(0);
        } else {
            resetActivity.countdownHandler.sendEmptyMessage(0);
        }
    }
}
