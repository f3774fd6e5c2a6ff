package com.pelmevia.android.app.obvora.helper;

import com.pelmevia.android.app.obvora.event.StatisticsEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 模块统计: 发出 StatisticsEvent, 由当前的 BaseActivity 通过 StatisticsAction 上报.
 */
public class StatisticsHelper {

    /**
     * type 0 进入模块, 1 离开模块.
     */
    public static void statistics(String module, int type) {
        EventBus.getDefault().post(new StatisticsEvent(module, type));
    }
}
