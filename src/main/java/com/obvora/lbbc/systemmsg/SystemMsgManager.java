/*
 * Keeps received system messages in memory, newest arrival first, and records unread ids in the
 * MessageModule passed to the constructor. onMessage and delete both update the list and the
 * module, then push one fresh copy of the list to every registered listener. getMessages hands
 * back a copy and clears the module's unread state.
 */
package com.obvora.lbbc.systemmsg;

import com.obvora.lbbc.manager.MessageModule;
import com.obvora.lbbc.systemmsg.model.SystemMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 系统消息: 收到的消息按时间倒序保存, 可以删除; 变化时通知监听者, 未读的记在 "我的" 提示里.
 */
public class SystemMsgManager {

    public interface Listener {
        void onMessagesChanged(List<SystemMsg> messages);
    }

    private final MessageModule mineModule;
    private final List<SystemMsg> messages = new ArrayList<SystemMsg>();
    private final List<Listener> listeners = new ArrayList<Listener>();

    public SystemMsgManager(MessageModule mineModule) {
        this.mineModule = mineModule;
    }

    public void addListener(Listener listener) {
        // Adding the same listener twice is ignored, so it is not notified twice per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * @return 全部消息 (不可修改), 新的在前; 读过之后 "我的" 不再提示
     */
    public List<SystemMsg> getMessages() {
        // Just asking for the list clears the unread marks, whether or not the caller shows the
        // messages.
        mineModule.clear();
        return new ArrayList<SystemMsg>(messages);
    }

    public void onMessage(SystemMsg message) {
        // Inserting at index 0 orders by arrival, not by the message's time field.
        messages.add(0, message);
        mineModule.markUnread(message.id);
        changed();
    }

    public void delete(Collection<SystemMsg> deleted) {
        // SystemMsg does not override equals, so only the very same instances are removed.
        messages.removeAll(deleted);
        for (SystemMsg message : deleted) {
            mineModule.markRead(message.id);
        }
        changed();
    }

    private void changed() {
        List<SystemMsg> copy = new ArrayList<SystemMsg>(messages);
        // Iterating a copy lets a listener remove itself during the callback without a
        // ConcurrentModificationException.
        for (Listener listener : new ArrayList<Listener>(listeners)) {
            listener.onMessagesChanged(copy);
        }
    }
}
