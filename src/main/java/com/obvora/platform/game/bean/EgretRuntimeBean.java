/*
 * Parcelable holder for an Egret runtime game's two ids and entry URL, filled from JSON by
 * parseJson and read back by EgretGameActivity through GameInfo.getEgretRuntime.
 */
package com.obvora.platform.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Egret runtime 游戏的描述: 游戏 id, 渠道 id 和游戏入口地址.
 */
public class EgretRuntimeBean implements Parcelable {

    private String gameId;
    private String spId;
    private String gameUrl;

    public static final Creator<EgretRuntimeBean> CREATOR = new Creator<EgretRuntimeBean>() {
        @Override
        public EgretRuntimeBean createFromParcel(Parcel source) {
            // Fields are read in the order writeToParcel writes them, gameId, spId and then
            // gameUrl; changing one side alone would mix up the values.
            EgretRuntimeBean bean = new EgretRuntimeBean();
            bean.gameId = source.readString();
            bean.spId = source.readString();
            bean.gameUrl = source.readString();
            return bean;
        }

        @Override
        public EgretRuntimeBean[] newArray(int size) {
            return new EgretRuntimeBean[size];
        }
    };

    public void parseJson(JSONObject json) {
        // A missing key leaves the field null rather than an empty string.
        gameId = json.optString("gameId", null);
        spId = json.optString("spId", null);
        gameUrl = json.optString("gameUrl", null);
    }

    public String getGameId() {
        return gameId;
    }

    public String getSpId() {
        return spId;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeString(spId);
        dest.writeString(gameUrl);
    }
}
