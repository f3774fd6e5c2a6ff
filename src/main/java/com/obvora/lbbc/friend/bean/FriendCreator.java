/*
 * Parcelable creator for Friend that rebuilds each instance from a Parcel and makes typed arrays
 * of the given size.
 */
package com.obvora.lbbc.friend.bean;

import android.os.Parcel;
import android.os.Parcelable;

class FriendCreator implements Parcelable.Creator<Friend> {

    @Override
    public Friend createFromParcel(Parcel source) {
        return new Friend(source);
    }

    @Override
    public Friend[] newArray(int size) {
        return new Friend[size];
    }
}
