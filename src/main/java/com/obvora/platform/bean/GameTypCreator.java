/*
 * Parcelable.Creator for GameTyp: the GameTyp Parcel constructor reads the fields, and newArray
 * allocates typed arrays.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * GameTyp 的 Parcelable.Creator.
 */
class GameTypCreator implements Parcelable.Creator<GameTyp> {

    @Override
    public GameTyp createFromParcel(Parcel source) {
        return new GameTyp(source);
    }

    @Override
    public GameTyp[] newArray(int size) {
        return new GameTyp[size];
    }
}
