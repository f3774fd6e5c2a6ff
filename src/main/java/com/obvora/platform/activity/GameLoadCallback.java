/*
 * Handles the reply to loading one game. It parses the JSON into a GameInfo, stores and binds it
 * on GameDetailActivity, then hides the loading view. Parse failures go to onError, which shows a
 * retry button. Each retry requests the same url with a fresh GameLoadCallback, so retries can
 * repeat without limit.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 id 取游戏的回复: 解析 data 为 GameInfo 并显示; 失败时显示重试, 重试再请求同一地址.
 */
class GameLoadCallback extends RequestCallback {

    private final GameDetailActivity activity;
    private final String url;

    GameLoadCallback(GameDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        // A reply without a data object is parsed as the game itself.
        JSONObject data = ((JSONObject) jsonObject).optJSONObject("data");
        GameInfo info = new GameInfo();
        try {
            // The base class must pass a JSONObject here; any other type fails the cast.
            info.parseJson(data != null ? data : (JSONObject) jsonObject);
        } catch (JSONException e) {
            onError(ErrorMessages.ErrorCode.PARSE_ERROR,
                    ErrorMessages.getMessage(ErrorMessages.ErrorCode.PARSE_ERROR.name()));
            return;
        }
        // gameInfo is set only after parsing succeeds, so a bad reply leaves the earlier value
        // untouched.
        activity.gameInfo = info;
        activity.bindGameInfo();
        activity.loadingView.hide();
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        // errorCode and message are not shown; every failure gets the same retry button.
        activity.loadingView.showRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameRequest.load(url, new GameLoadCallback(activity, url));
            }
        });
    }
}
