/*
 * TimerTask that, from the timer's thread, posts an empty message with what 1 to
 * GameHallFragment's carouselHandler.
 */
package com.obvora.platform.gamePage.gamehallpage;

import java.util.TimerTask;

/**
 * 轮播图的定时任务: 翻到下一页.
 */
class BannerScrollTask extends TimerTask {

    private final GameHallFragment fragment;

    BannerScrollTask(GameHallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.carouselHandler.sendEmptyMessage(1);
    }
}
