/*
 * Parcelable creator for UserInfo: createFromParcel delegates to UserInfo's Parcel constructor and
 * newArray allocates an empty typed array.
 */
package com.obvora.user.model;

import android.os.Parcel;
import android.os.Parcelable;

class UserInfoCreator implements Parcelable.Creator<UserInfo> {

    @Override
    public UserInfo createFromParcel(Parcel source) {
        return new UserInfo(source);
    }

    @Override
    public UserInfo[] newArray(int size) {
        return new UserInfo[size];
    }
}
