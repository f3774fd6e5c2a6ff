package com.obvora.user.manager;

import com.obvora.platform.event.DataChangeEvent;
import com.obvora.platform.event.DataChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户的信息变化时通知监听者, 事件数据是新的 User (退出后为 null).
 */
public class UserInfoNotifier {

    private static UserInfoNotifier instance;

    private final List<DataChangeListener> listeners = new ArrayList<DataChangeListener>();

    public static synchronized UserInfoNotifier getInstance() {
        if (instance == null) {
            instance = new UserInfoNotifier();
        }
        return instance;
    }

    public void addListener(DataChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DataChangeListener listener) {
        listeners.remove(listener);
    }

    void notifyChanged(Object data) {
        DataChangeEvent event = new DataChangeEvent(data);
        for (DataChangeListener listener : new ArrayList<DataChangeListener>(listeners)) {
            listener.onDataChanged(event);
        }
    }
}
