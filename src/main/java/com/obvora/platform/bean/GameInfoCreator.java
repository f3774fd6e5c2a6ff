/*
 * Parcelable.Creator for GameInfo: createFromParcel leaves all field reading to the GameInfo
 * Parcel constructor, and newArray allocates typed arrays.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * GameInfo 的 Parcelable.Creator.
 */
class GameInfoCreator implements Parcelable.Creator<GameInfo> {

    @Override
    public GameInfo createFromParcel(Parcel source) {
        return new GameInfo(source);
    }

    @Override
    public GameInfo[] newArray(int size) {
        return new GameInfo[size];
    }
}
