/*
 * Carries everything needed to start a cocos game between components as one Parcelable:
 * orientation, SDK config, resource search paths, the player, the room server, and the web and
 * share addresses. User and Server are nested plain holders written into the same parcel, not
 * parcelled on their own.
 */
package com.obvora.platform.cocos2dx.javascript;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 启动一个 cocos 游戏所需的数据: 屏幕方向, SDK 配置, 资源搜索路径, 用户, 房间服务器,
 * 游戏网页地址和分享地址.
 */
public class GameData implements Parcelable {

    public static class User {
        public String uid;
        public String token;
        public String userName;
        public String headImage;
    }

    public static class Server {
        public String ip;
        public int port;
        public String roomId;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_* */
    public int orientation;
    public String sdkConfig;
    public String searchPath;
    public String extraSearchPath;
    /**
     * Both nested holders are created eagerly so that createFromParcel can assign their fields
     * directly.
     */
    public User user = new User();
    public Server server = new Server();
    public String webUrl;
    public String shareUrl;

    /**
     * Reads fields in exactly the order writeToParcel writes them: one int, three strings, four
     * user strings, then the server ip, port and roomId, then the two addresses. A new field has
     * to be added at the same position in both methods.
     */
    public static final Creator<GameData> CREATOR = new Creator<GameData>() {
        @Override
        public GameData createFromParcel(Parcel in) {
            GameData data = new GameData();
            data.orientation = in.readInt();
            data.sdkConfig = in.readString();
            data.searchPath = in.readString();
            data.extraSearchPath = in.readString();
            data.user.uid = in.readString();
            data.user.token = in.readString();
            data.user.userName = in.readString();
            data.user.headImage = in.readString();
            data.server.ip = in.readString();
            data.server.port = in.readInt();
            data.server.roomId = in.readString();
            data.webUrl = in.readString();
            data.shareUrl = in.readString();
            return data;
        }

        @Override
        public GameData[] newArray(int size) {
            return new GameData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orientation);
        dest.writeString(sdkConfig);
        dest.writeString(searchPath);
        dest.writeString(extraSearchPath);
        dest.writeString(user.uid);
        dest.writeString(user.token);
        dest.writeString(user.userName);
        dest.writeString(user.headImage);
        dest.writeString(server.ip);
        dest.writeInt(server.port);
        dest.writeString(server.roomId);
        dest.writeString(webUrl);
        dest.writeString(shareUrl);
    }
}
