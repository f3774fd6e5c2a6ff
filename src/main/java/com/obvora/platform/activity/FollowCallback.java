/*
 * Reply handler for a follow request. A successful reply passes its body to trackGame; a failed
 * reply or an error passes null, so trackGame handles both outcomes.
 */
package com.obvora.platform.activity;

import com.obvora.platform.net.GameRequest;

/**
 * 跟随请求的回复: 正文是好友所在的游戏, 交给 trackGame 打开.
 */
class FollowCallback implements GameRequest.RequestCallback {

    private final FriendHallActivity activity;

    FollowCallback(FriendHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        // An error is treated the same as an unsuccessful reply.
        activity.trackGame(null);
    }

    @Override
    public void onCompleted(boolean success, String data) {
        activity.trackGame(success ? data : null);
    }
}
