/*
 * Parcelable.Creator that rebuilds a Game through its Parcel constructor and allocates typed Game
 * arrays.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Game 的 Parcelable.Creator.
 */
class GameCreator implements Parcelable.Creator<Game> {

    @Override
    public Game createFromParcel(Parcel source) {
        return new Game(source);
    }

    @Override
    public Game[] newArray(int size) {
        return new Game[size];
    }
}
