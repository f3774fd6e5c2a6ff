/*
 * Callback for a banner list load: either the loaded list, or an error code and a message.
 */
package com.obvora.platform.listener;

import com.obvora.platform.bean.BannerList;
import com.obvora.platform.util.ErrorMessages;

/**
 * 轮播图列表的加载结果.
 */
public interface BannerRequestListener {
    void onBannerLoaded(BannerList banners);

    void onBannerFailed(ErrorMessages.ErrorCode errorCode, String message);
}
