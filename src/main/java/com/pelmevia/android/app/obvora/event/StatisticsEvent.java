/*
 * Event with a module name and an int type, both public fields assigned by the constructor.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 模块统计: type 0 进入, 1 离开.
 */
public class StatisticsEvent {

    public String module;
    public int type;

    public StatisticsEvent(String module, int type) {
        this.module = module;
        this.type = type;
    }
}
