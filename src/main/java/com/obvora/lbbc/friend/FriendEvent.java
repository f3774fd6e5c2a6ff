/*
 * Event object that FriendManager sends its listeners, pairing a change type with the user it
 * concerns.
 */
package com.obvora.lbbc.friend;

/**
 * FriendManager 发给监听者的事件. userId 是有变化的用户.
 */
public class FriendEvent {

    public enum Type {
        /** 好友列表, 好友资料或备注变了 */
        FriendInfoChange,
        /** 收到或处理了好友申请 */
        FriendApplyChange,
        /** 好友上线或下线 */
        FriendStatusChange,
        /** 添加好友或备注的请求失败 */
        RequestFailed
    }

    public final Type type;
    /**
     * Null for list-wide changes such as a full friend-list reload or a status push.
     */
    public final String userId;

    public FriendEvent(Type type, String userId) {
        this.type = type;
        this.userId = userId;
    }
}
