/*
 * Mutable holder for a conversation partner's id and nickname, both empty by default.
 */
package com.obvora.lbbc.chat.model;

/**
 * 一个会话的对方.
 */
public class Talker {
    public String targetId = "";
    public String nickname = "";
}
