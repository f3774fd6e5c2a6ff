package com.obvora.lbbc.chat.listener;

import com.obvora.lbbc.chat.model.ChatMessage;

/**
 * 正在显示的会话里的消息事件.
 */
public interface MessageListener {

    /** 收到对方的新消息 (已存进聊天记录) */
    void onMessageReceived(ChatMessage message);

    /** 自己发的消息送达或失败 */
    void onMessageSent(ChatMessage message, boolean success);
}
