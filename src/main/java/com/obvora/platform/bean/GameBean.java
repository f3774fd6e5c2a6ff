/*
 * GameInfo subtype used in the hall's grouped recommendation lists, with its own Parcelable
 * creator.
 */
package com.obvora.platform.bean;

import android.os.Parcel;

/**
 * 大厅分组推荐列表里的游戏.
 */
public class GameBean extends GameInfo {

    /**
     * Android reads the static CREATOR of the concrete class, so this field makes unparceling
     * produce GameBean instead of GameInfo.
     */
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
    }
}
