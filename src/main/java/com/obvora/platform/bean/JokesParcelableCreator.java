/*
 * Parcelable.Creator that hands each parcel to a two-argument JokesParcelable constructor, which
 * reads the fields, and allocates typed arrays.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JokesParcelable 的 Parcelable.Creator.
 */
class JokesParcelableCreator implements Parcelable.Creator<JokesParcelable> {

    @Override
    public JokesParcelable createFromParcel(Parcel source) {
        return new JokesParcelable(source, (byte) 0);
    }

    @Override
    public JokesParcelable[] newArray(int size) {
        return new JokesParcelable[size];
    }
}
