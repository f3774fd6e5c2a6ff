/*
 * Keeps an ordered list of listeners with no nulls or duplicates and delivers each notification to
 * them in the order they registered, passing itself as the source.
 */
package com.obvora.platform.event;

import java.util.ArrayList;
import java.util.List;

/**
 * 可被监听的对象: 监听者用 addListener (或 register) 登记, notifyEvent 依次通知它们.
 */
public class Event {

    private final List<EventListener> listeners = new ArrayList<EventListener>();

    public void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * register and unregister simply forward to addListener and removeListener.
     */
    public void register(EventListener listener) {
        addListener(listener);
    }

    public void unregister(EventListener listener) {
        removeListener(listener);
    }

    /** 通知每个监听者; 通知中增删监听者不影响本次通知. */
    public void notifyEvent(Object data) {
        // An exception thrown by one listener ends the loop, so the listeners after it miss that
        // notification.
        for (EventListener listener : new ArrayList<EventListener>(listeners)) {
            listener.onReceiveEvent(this, data);
        }
    }
}
