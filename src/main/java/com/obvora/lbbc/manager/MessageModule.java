package com.obvora.lbbc.manager;

import com.obvora.lbbc.friend.bean.FriendList;

import java.util.Observable;
import java.util.Observer;

/**
 * 一类消息的未读提示 (好友聊天, 我的消息, 通知): 记下有未读消息的来源, 变化时通知观察者.
 */
public class MessageModule extends Observable {

    private final FriendList<String> unread = new FriendList<String>();

    /**
     * @return 有未读消息的来源 (用户或消息的 id)
     */
    public FriendList<String> getUnread() {
        return unread;
    }

    public boolean hasNewMessage() {
        return !unread.isEmpty();
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    public void markUnread(String id) {
        if (!unread.contains(id)) {
            unread.add(id);
            changed();
        }
    }

    public void markRead(String id) {
        if (unread.remove(id)) {
            changed();
        }
    }

    public void clear() {
        if (!unread.isEmpty()) {
            unread.clear();
            changed();
        }
    }

    private void changed() {
        setChanged();
        notifyObservers(unread);
    }
}
