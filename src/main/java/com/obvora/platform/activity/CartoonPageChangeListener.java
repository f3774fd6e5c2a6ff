/*
 * Forwards each newly selected ViewPager position to the comic page so it can show the matching
 * page number.
 */
package com.obvora.platform.activity;

import android.support.v4.view.ViewPager;

/**
 * 漫画翻页时更新页码.
 */
class CartoonPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final CartoonPagerActivity activity;

    /**
     * Only the first argument is stored; owner is not kept.
     */
    CartoonPageChangeListener(CartoonPagerActivity activity, CartoonPagerActivity owner) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.showPageNumber(position);
    }
}
