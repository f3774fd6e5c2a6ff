/*
 * Handles HallFragment's header banner reply: the data array is parsed into headerInfo and
 * bindHeader is called, while an error only writes a warning and leaves the current header
 * untouched.
 */
package com.obvora.platform.fragment;

import com.obvora.platform.bean.BannerList;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;

import org.json.JSONObject;

/**
 * 头部轮播图的回复: 记下并显示.
 */
class HallRefreshCallback extends RequestCallback {

    private final HallFragment fragment;

    HallRefreshCallback(HallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        // A missing or non-array data field gives null to BannerList.fromJson; headerInfo is
        // assigned before bindHeader so the bind sees the new list.
        fragment.headerInfo = BannerList.fromJson(((JSONObject) jsonObject).optJSONArray("data"));
        fragment.bindHeader();
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        Logger.warn("BannerList", "header not loaded: " + message);
    }
}
