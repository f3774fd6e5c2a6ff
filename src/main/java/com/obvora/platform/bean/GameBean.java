package com.obvora.platform.bean;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大厅分组列表里的游戏: GameInfo 加上它所在的分组名.
 */
public class GameBean extends GameInfo {

    private String group;

    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel source) {
            return new GameBean(source);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };

    public GameBean() {
    }

    GameBean(Parcel p) {
        super(p);
        group = p.readString();
    }

    public String getGroup() {
        return group;
    }

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        group = json.optString("group", "");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(group);
    }
}
