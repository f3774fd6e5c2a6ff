/*
 * On each page change of the category carousel, stores the index in currentAdIndex and moves
 * pageNumIndicator to the same page.
 */
package com.obvora.platform.gamePage;

import android.support.v4.view.ViewPager;

/**
 * 分类页轮播图翻页: 更新页码圆点.
 */
class AdPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GameCenterFragment fragment;

    AdPageChangeListener(GameCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentAdIndex = position;
        fragment.pageNumIndicator.setCurrentPage(position);
    }
}
