package com.obvora.platform.event;

/**
 * 接收 Event 的通知. event 是发出通知的对象, data 是随通知带的数据.
 */
public interface EventListener {
    void onReceiveEvent(Event event, Object data);
}
