/*
 * Declares a single callback that receives a DataChangeEvent each time the watched data changes.
 */
package com.obvora.platform.event;

/**
 * 用户或任务数据变化的通知.
 */
public interface DataChangeListener {
    void onDataChanged(DataChangeEvent event);
}
