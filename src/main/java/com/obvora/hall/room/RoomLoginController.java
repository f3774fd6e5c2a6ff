package com.obvora.hall.room;

import com.obvora.common.state.LoginState;
import com.obvora.hall.manager.HallController;
import com.obvora.hall.manager.HallManager;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;

/**
 * 进入房间: 已登录时向大厅要这个游戏的房间, 否则先去登录 (登录页返回后游戏房间页再调 loginRoom).
 */
public class RoomLoginController extends HallController {

    private GameRoomActivity activity;

    public void attach(GameRoomActivity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }

    public void loginRoom() {
        if (activity == null) {
            return;
        }
        if (UserManager.getInstance().getLoginState() == LoginState.Logined) {
            HallManager.getInstance().getRoomClient().requestRoomInfo(activity.mGame.getGameTag());
        } else {
            LoginActivity.startAutoLoginForResult(activity, GameRoomActivity.LOGIN_REQUEST_CODE);
        }
    }
}
