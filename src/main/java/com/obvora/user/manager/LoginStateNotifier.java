/*
 * Process-wide list of DataChangeListener objects. notifyChanged, callable only within this
 * package, wraps the data in one DataChangeEvent and hands that same event to every listener
 * registered at that moment.
 */
package com.obvora.user.manager;

import com.obvora.platform.event.DataChangeEvent;
import com.obvora.platform.event.DataChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态变化时通知监听者, 事件数据是新的 LoginState.
 */
public class LoginStateNotifier {

    private static LoginStateNotifier instance;

    private final List<DataChangeListener> listeners = new ArrayList<DataChangeListener>();

    public static synchronized LoginStateNotifier getInstance() {
        if (instance == null) {
            instance = new LoginStateNotifier();
        }
        return instance;
    }

    public void addListener(DataChangeListener listener) {
        // Duplicates are ignored, so each listener is called once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DataChangeListener listener) {
        listeners.remove(listener);
    }

    void notifyChanged(Object data) {
        DataChangeEvent event = new DataChangeEvent(data);
        // Loops over a copy so listeners may add or remove themselves while being notified.
        for (DataChangeListener listener : new ArrayList<DataChangeListener>(listeners)) {
            listener.onDataChanged(event);
        }
    }
}
