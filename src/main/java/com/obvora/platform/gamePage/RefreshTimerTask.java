/*
 * TimerTask that, from the timer's thread, posts an empty message with what 1 to
 * GameCenterFragment's handler.
 */
package com.obvora.platform.gamePage;

import java.util.TimerTask;

/**
 * 轮播图的定时任务: 翻到下一页.
 */
class RefreshTimerTask extends TimerTask {

    private final GameCenterFragment fragment;

    RefreshTimerTask(GameCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(1);
    }
}
