/*
 * Reacts to events in the open conversation by scrolling the message list to its end on arrival
 * and showing a short toast when a send fails.
 */
package com.obvora.lbbc.chat.ui;

import android.widget.Toast;

import com.obvora.lbbc.chat.listener.MessageListener;
import com.obvora.lbbc.chat.model.ChatMessage;

/**
 * 正在显示的会话: 新消息到达时滚到最后, 发送失败时提示.
 */
class ChatMessageListenerImpl implements MessageListener {

    private final ChatActivity activity;

    ChatMessageListenerImpl(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(ChatMessage message) {
        // With N rows the last index is N - 1, for example 9 of 10, so the newest message comes
        // into view.
        activity.listView.setSelection(activity.adapter.getCount() - 1);
    }

    @Override
    public void onMessageSent(ChatMessage message, boolean success) {
        // Only failures are reported; a successful send shows nothing.
        if (!success) {
            Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show();
        }
    }
}
