/*
 * Starts the bound game through the launcher when the attached view is tapped, taking the context
 * from that view.
 */
package com.obvora.platform.common;

import android.view.View;

import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.game.GameLauncher;

/**
 * 点击条目上的开始按钮: 启动游戏.
 */
class StartClickListener implements View.OnClickListener {

    private final GameVerticalRecyclerViewAdapter adapter;
    /**
     * The game captured when this listener was made; every tap starts that same game.
     */
    private final GameInfo info;

    StartClickListener(GameVerticalRecyclerViewAdapter adapter, GameInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        GameLauncher.launch(v.getContext(), info);
    }
}
