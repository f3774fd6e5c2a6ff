/*
 * Rebuilds User objects from a Parcel through User's Parcel constructor, for Android's Parcelable
 * machinery.
 */
package com.obvora.user.model;

import android.os.Parcel;
import android.os.Parcelable;

class UserCreator implements Parcelable.Creator<User> {

    @Override
    public User createFromParcel(Parcel source) {
        return new User(source);
    }

    @Override
    public User[] newArray(int size) {
        return new User[size];
    }
}
