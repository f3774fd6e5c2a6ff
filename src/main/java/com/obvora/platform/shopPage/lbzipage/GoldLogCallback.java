/*
 * Handles the reply for LBZDetailActivity's gold log. On success it fills the activity's adapter,
 * hides the loading indicator and stops the refresh spinner. On error it stops the spinner and
 * shows a retry whose click calls the activity's loadGoldLog again.
 */
package com.obvora.platform.shopPage.lbzipage;

import android.view.View;

import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

/**
 * 萝卜籽明细的回复: 显示余额和记录; 失败时显示重试.
 */
class GoldLogCallback extends RequestCallback {

    private final LBZDetailActivity activity;

    GoldLogCallback(LBZDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
        // A reply without a data object still goes to setData as an empty object, which clears the
        // rows and shows a balance of 0.
        activity.adapter.setData(data != null ? data : new JSONObject());
        activity.loadingIndicator.hide();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        // The indicator is not hidden here; its retry state is shown instead.
        activity.refreshLayout.setRefreshing(false);
        activity.loadingIndicator.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.loadGoldLog();
            }
        });
    }
}
