/*
 * Timer task that on each run only posts empty message 0 to the adapter's countdownHandler. It
 * runs on the Timer's thread, and how often is set by whatever schedules it.
 */
package com.obvora.platform.shopPage.shopList;

import java.util.TimerTask;

/**
 * 每秒一次: 让列表刷新倒计时.
 */
class CountdownTimerTask extends TimerTask {

    private final GoodListRecyclerViewAdapter adapter;

    CountdownTimerTask(GoodListRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.countdownHandler.sendEmptyMessage(0);
    }
}
