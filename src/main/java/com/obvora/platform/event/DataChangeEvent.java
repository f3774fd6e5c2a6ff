package com.obvora.platform.event;

/**
 * 一次数据变化, data 是变化后的数据 (可为 null).
 */
public class DataChangeEvent {

    public final Object data;

    public DataChangeEvent(Object data) {
        this.data = data;
    }
}
