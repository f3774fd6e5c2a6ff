/*
 * Handles the login side of the room screen. loginRoom either asks the hall for a room or starts
 * the login activity for a result. The logout dialog's two buttons either retry loginRoom or close
 * the screen. After a hall reconnection, the controller follows the room id already stored on the
 * activity. onConnected and onPacket do nothing once release has cleared the activity.
 */
package com.obvora.hall.room;

import android.view.View;

import com.obvora.common.state.LoginState;
import com.obvora.hall.manager.HallController;
import com.obvora.hall.manager.HallManager;
import com.obvora.hall.proto.HallCommonProtocol.HallCmdType;
import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;

/**
 * 进入房间: 已登录时向大厅要这个游戏的房间, 否则先去登录 (登录页返回后游戏房间页再调 loginRoom).
 * 大厅登出了自己 (没有登录, 或同一账号在别处登录) 时显示登出框: 返回大厅或重新登录;
 * 重连大厅 (玩完游戏回来) 后回到原来的房间.
 */
public class RoomLoginController extends HallController implements View.OnClickListener {

    private GameRoomActivity activity;

    public void attach(GameRoomActivity activity) {
        this.activity = activity;
        activity.mBacktoHall.setOnClickListener(this);
        activity.mReLogin.setOnClickListener(this);
    }

    public void release() {
        activity = null;
    }

    public void loginRoom() {
        if (activity == null) {
            return;
        }
        // Only the Logined state counts. Any other state goes to login, whose result comes back
        // under LOGIN_REQUEST_CODE.
        if (UserManager.getInstance().getLoginState() == LoginState.Logined) {
            HallManager.getInstance().getRoomClient().requestRoomInfo(activity.mGame.getGameTag());
        } else {
            LoginActivity.startAutoLoginForResult(activity, GameRoomActivity.LOGIN_REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog first; any view other than mReLogin closes the screen.
        activity.mDialog.dismiss();
        if (v == activity.mReLogin) {
            loginRoom();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onConnected() {
        // mRoomId stays null until a room reply succeeds, so a connection made before that follows
        // nothing.
        if (activity != null && activity.mRoomId != null) {
            HallManager.getInstance().getRoomClient().followRoom(activity.mRoomId);
        }
    }

    @Override
    public void onPacket(HallCmdType cmd, byte[] body) {
        if (activity != null && cmd == HallCmdType.S2C_LOGOUT) {
            activity.showDialog(activity.logout);
        }
    }
}
