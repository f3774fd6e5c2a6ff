/*
 * Timer task that sends an empty message to the fragment's carousel handler, so each tick leaves
 * the timer thread and runs on that handler's thread.
 */
package com.obvora.platform.gamePage.gamehallpage;

import java.util.TimerTask;

/**
 * 公告轮播的定时任务: 让公告栏滑出 (滑出结束后换下一条).
 */
class PublishInfoTask extends TimerTask {

    private final GameHallFragment fragment;

    PublishInfoTask(GameHallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.carouselHandler.sendEmptyMessage(0);
    }
}
