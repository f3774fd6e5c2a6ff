/*
 * Summarizes a game parsed from JSON, including optional nested Egret runtime and Laya settings,
 * and carries it across Android components as a Parcelable. parseJson requires only "status" and
 * gives every other field a default. Relative icon and path names get the resource base URL
 * prefix. The parcel form writes a presence flag before each nested bean, so the reader knows
 * whether to rebuild it.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvora.platform.game.bean.EgretRuntimeBean;
import com.obvora.platform.game.bean.LayaBean;
import com.obvora.platform.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameInfo implements Parcelable, JsonParsable {
    private long id;
    private String name;
    private String iconUrl;
    private String screenshotUrl;
    private int star;
    private String path;
    private String gameTag;
    private String info;
    private int status;
    private int mark;
    private long playNum;
    private long onlineNum;
    private int startMode;
    private String screen;
    private String onlineStatus;

    private EgretRuntimeBean egretRuntime;
    private LayaBean laya;

    public static final Creator<GameInfo> CREATOR = new GameInfoCreator();
    public GameInfo() {
    }
    public long getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public String getPath() {
        return path;
    }
    public int getMark() {
        return mark;
    }
    public int getStar() {
        return star;
    }
    public long getPlayNum() {
        return playNum;
    }
    public long getOnlineNum() {
        return onlineNum;
    }

    public int getStartMode() {
        return startMode;
    }

    public String getGameTag() {
        return gameTag;
    }


    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }
    public String getInfo() {
        return info;
    }
    public String getScreenshotUrl() {
        return screenshotUrl;
    }
    public String getScreen() {
        return screen;
    }
    public String getOnlineStatus() {
        return onlineStatus;
    }

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        // Defaults apply when keys are absent: id, mark, star, playNum, onlineNum and startMode
        // become 0, and name becomes null.
        id = json.optLong("id", 0);
        name = json.optString("name", null);
        // The icon gets the base URL prefix only when present. screenshotUrl, set below, is kept
        // exactly as received.
        iconUrl = json.optString("icon", null);
        if (iconUrl != null) {
            iconUrl = "http://www.platform.example/res/" + iconUrl;
        }
        path = json.optString("path", null);
        // Same rule as Game: http URLs and file paths are kept, and anything else gets the
        // resource base URL prefix.
        if (path != null && !StringUtils.isHttpUrl(path) && !StringUtils.isFilePath(path)) {
            path = "http://www.platform.example/res/" + path;
        }
        mark = json.optInt("mark", 0);
        star = json.optInt("star", 0);
        playNum = json.optLong("playNum", 0);
        onlineNum = json.optLong("onlineNum", 0);
        startMode = json.optInt("startMode", 0);
        gameTag = json.optString("gameTag", "");
        info = json.optString("info", "");
        screenshotUrl = json.optString("screenshot", null);
        // status is the only key read with getInt, so JSON without it throws JSONException. The
        // fields assigned above keep their new values.
        status = json.getInt("status");
        // The orientation string falls back to "portrait" when the key is absent.
        screen = json.optString("screen", "portrait");
        onlineStatus = json.optString("onlineStatus", null);
        // optJSONObject returns null when the key is missing or not an object. Both nested beans
        // are reset to null in that case, so reparsing an instance drops an earlier runtime.
        JSONObject egretRuntimeJo = json.optJSONObject("egretRuntime");
        if (egretRuntimeJo != null) {
            egretRuntime = new EgretRuntimeBean();
            egretRuntime.parseJson(egretRuntimeJo);
        } else {
            egretRuntime = null;
        }
        JSONObject layaJo = json.optJSONObject("laya");
        if (layaJo != null) {
            laya = new LayaBean();
            laya.parseJson(layaJo);
        } else {
            laya = null;
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(screenshotUrl);
        dest.writeInt(star);
        dest.writeString(path);
        dest.writeString(gameTag);
        dest.writeString(info);
        dest.writeInt(status);
        dest.writeInt(mark);
        dest.writeLong(playNum);
        dest.writeLong(onlineNum);
        dest.writeInt(startMode);
        dest.writeString(screen);
        dest.writeString(onlineStatus);
        // The flag 1 or 0 precedes each optional bean. The reader consumes the bean's fields only
        // after seeing 1, which keeps the parcel aligned when a bean is absent.
        if (egretRuntime != null) {
            dest.writeInt(1);
            egretRuntime.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
        if (laya != null) {
            dest.writeInt(1);
            laya.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }
    GameInfo(Parcel p) {
        id = p.readLong();
        name = p.readString();
        iconUrl = p.readString();
        screenshotUrl = p.readString();
        star = p.readInt();
        path = p.readString();
        gameTag = p.readString();
        info = p.readString();
        status = p.readInt();
        mark = p.readInt();
        playNum = p.readLong();
        onlineNum = p.readLong();
        startMode = p.readInt();
        screen = p.readString();
        onlineStatus = p.readString();
        // A nonzero flag means the nested bean's data follows and is rebuilt through its CREATOR.
        // Otherwise the field stays null.
        int notEmpty = p.readInt();
        if (notEmpty != 0) {
            egretRuntime = EgretRuntimeBean.CREATOR.createFromParcel(p);
        }
        notEmpty = p.readInt();
        if (notEmpty != 0) {
            laya = LayaBean.CREATOR.createFromParcel(p);
        }
    }

    /**
     * Only status 4 reports the game as unavailable. Any other value, such as 0 or 1, counts as
     * available.
     */
    public boolean isAvailable() {
        return status != 4;
    }

    public EgretRuntimeBean getEgretRuntime() {
        return egretRuntime;
    }

    public LayaBean getLaya() {
        return laya;
    }
}
