/*
 * Listener for the floating button over a game screen: a click finishes the Activity given at
 * construction, which leaves the game.
 */
package com.obvora.platform.cocos2dx.javascript;

import android.app.Activity;

import com.obvora.common.widget.virtualbutton.VirtualButtonView;

/**
 * 游戏上的悬浮按钮: 点击退出游戏.
 */
class VirtualButtonListener implements VirtualButtonView.Listener {

    private final Activity activity;

    VirtualButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.finish();
    }
}
