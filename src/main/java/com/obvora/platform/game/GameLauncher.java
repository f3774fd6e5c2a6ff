package com.obvora.platform.game;

import android.content.Context;
import android.widget.Toast;

import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.bean.Game;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.Room;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.web.GameWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按游戏的启动方式打开游戏: 房间游戏进大厅房间, 网页游戏进网页游戏页.
 */
public class GameLauncher {

    /** GameInfo.startMode: 网页游戏. */
    public static final int START_MODE_WEB = 0;
    /** GameInfo.startMode: 需要先进房间的游戏. */
    public static final int START_MODE_ROOM = 1;

    public static void launch(Context context, GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        if (gameInfo.getStartMode() == START_MODE_ROOM) {
            GameRoomActivity.start(context, gameInfo);
        } else if (!GameWebActivity.start(context, gameInfo.getPath(), gameInfo.getPath(),
                gameInfo.getName(), gameInfo)) {
            Toast.makeText(context, "游戏地址无效", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跟随进房间: content 是好友所在游戏的 JSON (data 为游戏), room 是好友所在的房间.
     */
    public static void launch(Context context, String content, Room room) {
        GameInfo gameInfo = new GameInfo();
        try {
            JSONObject json = new JSONObject(content);
            JSONObject data = json.optJSONObject("data");
            gameInfo.parseJson(data != null ? data : json);
        } catch (JSONException e) {
            Logger.logException("GameLauncher", e);
            Toast.makeText(context, "无法跟踪", Toast.LENGTH_SHORT).show();
            return;
        }
        if (room != null && !StringUtils.isEmpty(room.getRoomId())) {
            GameRoomActivity.start(context, gameInfo, room.getRoomId(), Game.FLAG_YES);
        } else {
            launch(context, gameInfo);
        }
    }
}
