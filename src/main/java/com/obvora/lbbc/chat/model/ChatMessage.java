/*
 * Mutable holder for one message whose defaults (empty strings, TEXT, zero numbers) make a new
 * instance a blank message.
 */
package com.obvora.lbbc.chat.model;

/**
 * 一条聊天消息. msgId 是发送方给的编号, msgIndex 是服务器给这条消息在会话里的序号.
 */
public class ChatMessage {
    public String userId = "";
    public long msgId;
    public long msgIndex;
    public MessageType msgType = MessageType.TEXT;
    public String content = "";
    public long time;
}
