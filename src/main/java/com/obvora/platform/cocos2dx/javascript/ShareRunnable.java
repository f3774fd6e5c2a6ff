/*
 * Holds a share request raised by a game and shows it on the current GameActivity when one exists.
 * ShareData takes its arguments as title, text, url, iconPath, which differs from this
 * constructor's order.
 */
package com.obvora.platform.cocos2dx.javascript;

import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 游戏发起的分享.
 */
class ShareRunnable implements Runnable {

    private final ShareData data;

    ShareRunnable(String title, String text, String iconPath, String url) {
        this.data = new ShareData(title, text, url, iconPath);
    }

    @Override
    public void run() {
        if (GameActivity.instance != null) {
            ShareHelper.showShare(GameActivity.instance, data);
        }
    }
}
