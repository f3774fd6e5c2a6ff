/*
 * Opens UserCenterActivity from MainActivity when the top avatar is tapped; the intent sets no
 * flags, so each tap starts a new instance.
 */
package com.obvora.platform.activity;

import android.content.Intent;
import android.view.View;

import com.obvora.user.activity.UserCenterActivity;

/**
 * 点击顶部的用户头像: 打开个人中心.
 */
class UserMenuClickListener implements View.OnClickListener {

    private final MainActivity activity;

    UserMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserCenterActivity.class));
    }
}
