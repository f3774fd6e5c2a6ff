/*
 * Parcelable holder for a Laya game's plugin name, filled by parseJson and passed by
 * LayaGameActivity to LayaPluginManager.start.
 */
package com.obvora.platform.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Laya 插件游戏的描述: 插件名 (DownloadConfig.js 里的名字).
 */
public class LayaBean implements Parcelable {

    private String pluginName;

    public static final Creator<LayaBean> CREATOR = new Creator<LayaBean>() {
        @Override
        public LayaBean createFromParcel(Parcel source) {
            LayaBean bean = new LayaBean();
            // Reads back the single string that writeToParcel writes.
            bean.pluginName = source.readString();
            return bean;
        }

        @Override
        public LayaBean[] newArray(int size) {
            return new LayaBean[size];
        }
    };

    public void parseJson(JSONObject json) {
        // A missing pluginName key gives null, not an empty string.
        pluginName = json.optString("pluginName", null);
    }

    public String getPluginName() {
        return pluginName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pluginName);
    }
}
