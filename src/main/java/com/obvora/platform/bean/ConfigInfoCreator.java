package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ConfigInfo 的 Parcelable.Creator.
 */
class ConfigInfoCreator implements Parcelable.Creator<ConfigInfo> {

    @Override
    public ConfigInfo createFromParcel(Parcel source) {
        return new ConfigInfo(source);
    }

    @Override
    public ConfigInfo[] newArray(int size) {
        return new ConfigInfo[size];
    }
}
