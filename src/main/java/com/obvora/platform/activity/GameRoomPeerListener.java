/*
 * Platform callbacks for the game room page. The login check, login and pay replies are only
 * logged under the GameRoomActivity tag, and onFinish closes the room.
 */
package com.obvora.platform.activity;

import com.obvora.platform.app.PeerListener;
import com.obvora.platform.util.Logger;

import org.json.JSONObject;

/**
 * 房间页收到的平台回复: 结束命令 (别的页面接手了游戏) 时关闭房间, 其余只记日志.
 */
class GameRoomPeerListener implements PeerListener {

    private final GameRoomActivity activity;

    GameRoomPeerListener(GameRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckLogin(JSONObject result) {
        Logger.debug("GameRoomActivity", "check login:" + result);
    }

    @Override
    public void onLogin(JSONObject result) {
        Logger.debug("GameRoomActivity", "login:" + result);
    }

    @Override
    public void onPay(JSONObject result) {
        Logger.debug("GameRoomActivity", "pay:" + result);
    }

    @Override
    public void onFinish() {
        // Finish is the only callback here that changes the page.
        activity.finish();
    }
}
