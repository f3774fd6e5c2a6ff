/*
 * Forwards each newly selected page position to PicturePagerActivity.updatePageNumber, so the page
 * counter follows swipes.
 */
package com.obvora.platform.activity;

import android.support.v4.view.ViewPager;

/**
 * 福利图翻页时更新页码.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final PicturePagerActivity activity;

    PageChangeListener(PicturePagerActivity activity, PicturePagerActivity owner) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, as ViewPager reports it.
        activity.updatePageNumber(position);
    }
}
