/*
 * Moves HallFragment's page indicator to whichever carousel page the ViewPager reports as
 * selected, so the dots follow swipes and timed scrolls alike.
 */
package com.obvora.platform.fragment;

import android.support.v4.view.ViewPager;

/**
 * 头部轮播图翻页: 更新页码圆点.
 */
class HallPageListener extends ViewPager.SimpleOnPageChangeListener {

    private final HallFragment fragment;

    HallPageListener(HallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.pageIndicator.setCurrentPage(position);
    }
}
