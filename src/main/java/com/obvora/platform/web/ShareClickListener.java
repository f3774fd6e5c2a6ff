/*
 * Opens the share UI with the game name as both title and text, the activity's share URL, and no
 * image.
 */
package com.obvora.platform.web;

import android.view.View;

import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 网页游戏页的分享按钮: 分享游戏名和分享地址.
 */
class ShareClickListener implements View.OnClickListener {

    private final RichWebActivity activity;

    ShareClickListener(RichWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.showShare(activity, new ShareData(activity.gameName, activity.gameName,
                activity.getShareUrl(), null));
    }
}
