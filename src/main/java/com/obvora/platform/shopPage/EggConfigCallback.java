/*
 * Handles the reply with the egg game's configuration: it stores the parsed config on the
 * fragment, refreshes the rule text, and hides the loading view. On failure that same view shows a
 * retry that runs the fragment's refreshListener.
 */
package com.obvora.platform.shopPage;

import com.obvora.platform.bean.SearchType;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

/**
 * 砸金蛋配置的回复: 记下配置, 显示规则; 失败时显示重试.
 */
class EggConfigCallback extends RequestCallback {

    private final ShopGameFragment fragment;

    EggConfigCallback(ShopGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
        // A reply without "data" is parsed from an empty object, so shopConfig gets whatever
        // fromJson yields instead of staying null.
        fragment.shopConfig = SearchType.ShopConfig.fromJson(data != null ? data : new JSONObject());
        fragment.updateRuleText();
        fragment.eggView.hide();
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        fragment.eggView.showRetry(fragment.refreshListener);
    }
}
