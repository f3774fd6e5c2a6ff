/*
 * Handles the reply that carries the mall's start URL. A non-empty data.url becomes the fragment's
 * homeUrl, and the WebView is then set up. Any other reply makes the loading overlay offer a retry
 * that requests the URL again.
 */
package com.obvora.platform.shopPage.duiba;

import android.view.View;

import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

/**
 * 商城地址的回复 (data.url): 打开商城首页; 失败时显示重试.
 */
class ShopUrlCallback extends RequestCallback {

    private final ShopDuiBaFragment fragment;

    ShopUrlCallback(ShopDuiBaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
        // A missing data object, a missing url, or an empty string all give "", which is treated
        // as RESULT_ERROR and sent through onError.
        String url = data != null ? data.optString("url") : "";
        if (url.length() == 0) {
            onError(ErrorMessages.ErrorCode.RESULT_ERROR,
                    ErrorMessages.getMessage(ErrorMessages.ErrorCode.RESULT_ERROR.name()));
            return;
        }
        fragment.homeUrl = url;
        fragment.setupWebView();
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        fragment.loadingOverlay.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry repeats the whole URL request instead of reloading a page.
                fragment.requestShopUrl();
            }
        });
    }
}
