/*
 * Builds the share data from the page's title, text, link and image at creation, and on run opens
 * the share UI over the bridge's current activity.
 */
package com.obvora.platform.web;

import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 页面发起的分享.
 */
class BridgeShareRunnable implements Runnable {

    private final LBJavascriptBridge bridge;
    private final ShareData data;

    BridgeShareRunnable(LBJavascriptBridge bridge, String title, String content, String shareUrl, String imgUrl) {
        this.bridge = bridge;
        this.data = new ShareData(title, content, shareUrl, imgUrl);
    }

    @Override
    public void run() {
        ShareHelper.showShare(bridge.activityHolder.getActivity(), data);
    }
}
