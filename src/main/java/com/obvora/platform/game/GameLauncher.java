/*
 * Decides which screen opens a game and starts it. The first launch method picks the screen from
 * the GameInfo. The second launch method rebuilds a GameInfo from a followed friend's JSON and can
 * enter that friend's room directly. gameData fills the launch data that the cocos2d-x activity
 * needs from the game and the logged-in user.
 */
package com.obvora.platform.game;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import com.obvora.platform.activity.GameRoomActivity;
import com.obvora.platform.bean.Game;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.Room;
import com.obvora.platform.cocos2dx.javascript.GameActivity;
import com.obvora.platform.cocos2dx.javascript.GameData;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.web.GameWebActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按游戏的启动方式打开游戏: 房间游戏进大厅房间, cocos2d-x 游戏进 cocos 游戏页, Egret runtime 游戏进
 * Egret 游戏页, 带 Laya 插件的游戏进 Laya 插件页, 网页游戏进网页游戏页.
 */
public class GameLauncher {

    /** GameInfo.startMode: 网页游戏. */
    public static final int START_MODE_WEB = 0;
    /** GameInfo.startMode: 需要先进房间的游戏. */
    public static final int START_MODE_ROOM = 1;
    /** GameInfo.startMode: cocos2d-x 游戏. */
    public static final int START_MODE_COCOS = 2;

    /**
     * Returns silently on null; the checks run in order, so an Egret game opens in Egret whatever
     * its startMode, then come Laya, room and cocos.
     */
    public static void launch(Context context, GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        if (gameInfo.getEgretRuntime() != null) {
            EgretGameActivity.start(context, gameInfo);
        } else if (gameInfo.getLaya() != null) {
            LayaGameActivity.start(context, gameInfo);
        } else if (gameInfo.getStartMode() == START_MODE_ROOM) {
            GameRoomActivity.start(context, gameInfo);
        } else if (gameInfo.getStartMode() == START_MODE_COCOS && context instanceof Activity) {
            // Reached only with an Activity context; a cocos game launched from any other context
            // falls to the web branch, as does every startMode other than ROOM or COCOS,
            // START_MODE_WEB included.
            GameActivity.startForResult((Activity) context, GameRoomActivity.START_GAME_REQUEST_CODE, gameData(gameInfo));
        } else if (!GameWebActivity.start(context, GameRequest.resolve(gameInfo.getPath()), gameInfo.getPath(),
                gameInfo.getName(), gameInfo)) {
            // A false return from GameWebActivity.start is reported with this toast and nothing
            // else is opened.
            Toast.makeText(context, "游戏地址无效", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * cocos 游戏的数据: 方向取游戏的 screen, 资源在游戏标签的目录下, 用户为当前登录用户.
     */
    public static GameData gameData(GameInfo gameInfo) {
        GameData data = new GameData();
        // Only the exact string landscape selects landscape; a null screen or any other value
        // gives portrait.
        data.orientation = "landscape".equals(gameInfo.getScreen()) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        data.searchPath = gameInfo.getGameTag();
        User user = UserManager.getInstance().getUser();
        // With no logged-in user the user fields keep whatever defaults GameData gives them.
        if (user != null) {
            data.user.uid = user.getUserId();
            data.user.token = user.getToken();
            data.user.userName = user.getNickName();
            data.user.headImage = user.getHead();
        }
        // The game path serves as both the web address and the share address.
        data.webUrl = gameInfo.getPath();
        data.shareUrl = gameInfo.getPath();
        return data;
    }

    /**
     * 跟随进房间: content 是好友所在游戏的 JSON (data 为游戏), room 是好友所在的房间.
     */
    public static void launch(Context context, String content, Room room) {
        GameInfo gameInfo = new GameInfo();
        try {
            // Accepts either a wrapper with a data object or the game object itself; when data is
            // absent the top level is parsed.
            JSONObject json = new JSONObject(content);
            JSONObject data = json.optJSONObject("data");
            gameInfo.parseJson(data != null ? data : json);
        } catch (JSONException e) {
            // A JSONException from either parse stops the follow with a toast, and nothing is
            // launched.
            Logger.logException("GameLauncher", e);
            Toast.makeText(context, "无法跟踪", Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-empty room id enters that room with Game.FLAG_YES; otherwise the game opens
        // through the normal launch rules above.
        if (room != null && !StringUtils.isEmpty(room.getRoomId())) {
            GameRoomActivity.start(context, gameInfo, room.getRoomId(), Game.FLAG_YES);
        } else {
            launch(context, gameInfo);
        }
    }
}
