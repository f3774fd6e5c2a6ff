/*
 * Touch handler on the message list that closes the chat keyboard's open panel.
 */
package com.obvora.lbbc.chat.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点消息列表时收起输入栏的附件面板; 触摸照常交给列表.
 */
class ChatTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is checked, so the panel closes once per gesture rather than on every
        // move.
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.chatKeyboard.isPanelShowing()) {
            activity.chatKeyboard.hidePanel();
        }
        // Returning false leaves the event unconsumed, so the list still scrolls and takes clicks.
        return false;
    }
}
