/*
 * Retry click handler that asks the fragment's ShopDataLoader to reload. The good list and server
 * time come back in one reply, so both are requested again.
 */
package com.obvora.platform.shopPage.shopList;

import android.view.View;

/**
 * 加载失败后的重试: 重新加载商品列表和服务器时间.
 */
class ServerTimeRetryListener implements View.OnClickListener {

    private final ShopListFragment fragment;

    ServerTimeRetryListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a first load has stored a URL.
        fragment.dataLoader.reload();
    }
}
