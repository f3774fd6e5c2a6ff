/*
 * Closes GameRoomActivity when its loading dialog is cancelled, so the user leaves the room
 * instead of staying on a half-loaded page.
 */
package com.obvora.platform.activity;

import android.content.DialogInterface;

/**
 * 取消 "正在加载" 对话框即离开房间.
 */
class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private final GameRoomActivity activity;

    ProgressCancelListener(GameRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
