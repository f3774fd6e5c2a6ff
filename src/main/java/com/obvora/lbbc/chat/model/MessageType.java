package com.obvora.lbbc.chat.model;

/**
 * 消息的类型, 以名字存进聊天记录表的 msgtype 列.
 */
public enum MessageType {
    TEXT,
    IMAGE
}
