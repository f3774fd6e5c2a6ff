/*
 * Share button for the web game page. It passes the game name twice, then its path, with null as
 * the last ShareData value.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 网页游戏页的分享按钮: 分享游戏名和游戏地址.
 */
class GameStartClickListener implements View.OnClickListener {

    private final GameStartActivity activity;

    GameStartClickListener(GameStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no game loaded yet, the click does nothing.
        if (activity.game != null) {
            ShareHelper.showShare(activity, new ShareData(activity.game.name, activity.game.name,
                    activity.game.path, null));
        }
    }
}
