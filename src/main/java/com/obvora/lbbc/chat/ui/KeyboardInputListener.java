/*
 * Send callback from the chat keyboard that passes the typed text, with the activity's owner and
 * target ids, to the chat service.
 */
package com.obvora.lbbc.chat.ui;

import org.obvora.chat.widget.KJChatKeyboard;

/**
 * 输入栏点发送: 把文字发给对方.
 */
class KeyboardInputListener implements KJChatKeyboard.OnInputListener {

    private final ChatActivity activity;

    KeyboardInputListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend(String content) {
        activity.chatService.sendMessage(activity.ownerId, activity.targetId, content);
    }
}
