/*
 * Keeps the fragment's carousel index and its page indicator in step with the header pager
 * whenever a page is selected, whether by the user or by code.
 */
package com.obvora.platform.gamePage.gamehallpage;

import android.support.v4.view.ViewPager;

/**
 * 轮播图翻页: 更新页码圆点.
 */
class HeaderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GameHallFragment fragment;

    HeaderPageChangeListener(GameHallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.carouselIndex = position;
        fragment.pageIndicator.setCurrentPage(position);
    }
}
