/*
 * Opens the detail screen for the bound game when the view is tapped, taking the context from that
 * view.
 */
package com.obvora.platform.common;

import android.view.View;

import com.obvora.platform.activity.GameDetailActivity;
import com.obvora.platform.bean.GameInfo;

/**
 * 点击游戏条目: 打开游戏详情.
 */
class ItemClickListener implements View.OnClickListener {

    private final GameVerticalRecyclerViewAdapter adapter;
    /**
     * The game captured when this listener was made; every tap on this listener opens that same
     * game.
     */
    private final GameInfo info;

    ItemClickListener(GameVerticalRecyclerViewAdapter adapter, GameInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        GameDetailActivity.start(v.getContext(), info);
    }
}
