/*
 * Holds column-name constants for the conversation table; only the unread-count column is defined.
 */
package com.obvora.platform.activity;

/**
 * 会话表的列名.
 */
class FriendDB {

    static class FriendCacheColumns {
        /** 未读消息数. */
        static final String _102_MESSAGE_STATE = "newmsgcount";
    }
}
