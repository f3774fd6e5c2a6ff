/*
 * Handles a tap on one carousel page by looking up that page's id in the adapter and passing it to
 * loadBanners.
 */
package com.obvora.platform.common;

import android.view.View;

/**
 * 点击轮播图: 上报这一张的点击统计.
 */
class ImageClickListener implements View.OnClickListener {

    private final AdPicturePagerAdapter adapter;
    private final int position;

    ImageClickListener(AdPicturePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Skips the call if the position is no longer below the adapter's current count, so getId
        // is never asked for it.
        if (position < adapter.getCount()) {
            adapter.loadBanners(adapter.getId(position));
        }
    }
}
