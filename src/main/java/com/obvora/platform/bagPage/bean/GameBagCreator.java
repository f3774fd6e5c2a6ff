package com.obvora.platform.bagPage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * GameBag 的 Parcelable.Creator.
 */
class GameBagCreator implements Parcelable.Creator<GameBag> {

    @Override
    public GameBag createFromParcel(Parcel source) {
        return new GameBag(source);
    }

    @Override
    public GameBag[] newArray(int size) {
        return new GameBag[size];
    }
}
