/*
 * Share button on the web game page: shares the game name as both title and text, the url extra
 * the activity was started with, and no image.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 网页游戏页的分享按钮: 分享游戏名和启动时给出的地址.
 */
class GameStartSimpleClickListener implements View.OnClickListener {

    private final GameStartActivitySimple activity;

    GameStartSimpleClickListener(GameStartActivitySimple activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read at click time from the current intent; if the extra is absent, getStringExtra gives
        // null and that null is shared.
        String url = activity.getIntent().getStringExtra("url");
        ShareHelper.showShare(activity, new ShareData(activity.gameName, activity.gameName, url, null));
    }
}
