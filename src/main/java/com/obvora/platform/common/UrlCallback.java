/*
 * Handles the reply to a banner list request. It builds a BannerList from the data array and gives
 * it to the adapter. It then tells the adapter's load listener and its change listener, each only
 * if that listener is set.
 */
package com.obvora.platform.common;

import com.obvora.platform.bean.BannerList;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

/**
 * 轮播图列表的回复: 交给适配器显示, 再通知它的监听者.
 */
class UrlCallback extends RequestCallback {

    private final AdPicturePagerAdapter adapter;

    UrlCallback(AdPicturePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        BannerList list = BannerList.fromJson(((JSONObject) jsonObject).optJSONArray("data"));
        // The data is set before any listener runs, so the listeners find the adapter already
        // holding the new list.
        adapter.setData(list);
        if (adapter.listener != null) {
            adapter.listener.onBannerLoaded(list);
        }
        if (adapter.changeListener != null) {
            adapter.changeListener.onChanged(list.items.size());
        }
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        // A failure reaches only the load listener; the adapter's data and the change listener are
        // left unchanged.
        if (adapter.listener != null) {
            adapter.listener.onBannerFailed(errorCode, message);
        }
    }
}
