package com.obvora.platform.bagPage.fragment;

import android.view.View;

/**
 * 商城礼包列表为空且加载失败时的重试.
 */
class ShopEmptyRetryListener implements View.OnClickListener {

    private final BagInShopFragment fragment;

    ShopEmptyRetryListener(BagInShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bagManager.loadShopBags();
    }
}
