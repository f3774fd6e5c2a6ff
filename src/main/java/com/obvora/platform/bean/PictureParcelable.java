/*
 * Parcelable picture set: an id, a name, a description and an ordered list of image addresses.
 * writeToParcel and CREATOR must handle the fields in the same order, one int, two strings, then
 * the string list. Changing one method without the other scrambles every field after the change.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组图片 (一部漫画或一组福利图): id, 名称, 简介和图片地址.
 */
public class PictureParcelable implements Parcelable {

    public int id;
    public String name;
    public String info;
    public List<String> pictures = new ArrayList<String>();

    public static final Creator<PictureParcelable> CREATOR = new Creator<PictureParcelable>() {
        @Override
        public PictureParcelable createFromParcel(Parcel source) {
            PictureParcelable p = new PictureParcelable();
            p.id = source.readInt();
            p.name = source.readString();
            p.info = source.readString();
            // readStringList fills the list made by the field initializer, so the result is never
            // null, even when an empty list was written.
            source.readStringList(p.pictures);
            return p;
        }

        @Override
        public PictureParcelable[] newArray(int size) {
            return new PictureParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeStringList(pictures);
    }
}
