/*
 * Handles the reply locating a friend's room. On success it stores the parsed room in
 * FriendHallActivity and refreshes user info. When follow is set, it then either follows the user
 * into that room or, if no room was parsed, falls back to trackGame(null). On error, only a follow
 * request falls back to trackGame(null).
 */
package com.obvora.platform.activity;

import com.obvora.platform.bean.Room;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

/**
 * 好友所在房间的回复: 记下房间并刷新资料; follow 为 true 时接着跟随进房.
 */
class TraceInfoCallback extends RequestCallback {

    private final FriendHallActivity activity;
    private final boolean follow;

    TraceInfoCallback(FriendHallActivity activity, boolean follow) {
        this.activity = activity;
        this.follow = follow;
    }

    @Override
    protected void onSuccess(Object jsonObject) {
        // Stored before refreshUserInfo so the refresh sees the new room; it replaces any earlier
        // room, even with null.
        activity.room = Room.fromJson(((JSONObject) jsonObject).optJSONObject("data"));
        activity.refreshUserInfo();
        if (follow) {
            // No room to enter, so this is handled the same way as the error path.
            if (activity.room == null) {
                activity.trackGame(null);
            } else {
                activity.followUser();
            }
        }
    }

    @Override
    public void onError(ErrorMessages.ErrorCode errorCode, String message) {
        if (follow) {
            activity.trackGame(null);
        }
    }
}
