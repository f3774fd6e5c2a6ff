/*
 * Callback for the banner click statistics request. Neither outcome touches the UI: success logs
 * at debug level, and failure logs the server message as a warning, both under the
 * AdPicturePagerAdapter tag.
 */
package com.obvora.platform.common;

import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;

/**
 * 轮播图点击统计的回复: 只记日志.
 */
class BannerCallback extends RequestCallback {

    private final AdPicturePagerAdapter adapter;

    BannerCallback(AdPicturePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        Logger.debug("AdPicturePagerAdapter", "banner stat sent");
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        Logger.warn("AdPicturePagerAdapter", "banner stat failed:" + message);
    }
}
