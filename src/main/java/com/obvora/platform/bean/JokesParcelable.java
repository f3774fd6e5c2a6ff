/*
 * Carries one joke record across Android Parcel boundaries. The public constructor copies every
 * field from a JokesData, and writeToParcel flattens the fields in a fixed order. The private
 * Parcel constructor reads them back in that same order. CREATOR hands Parcel reading to
 * JokesParcelableCreator, which reaches the private constructor through the package-level
 * two-argument one.
 */
package com.obvora.platform.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JokesParcelable implements Parcelable {
    public Integer id;
    public String title;
    public String author;
    public Long time;
    public Integer type;
    public String content;

    public String link;
    public String imageUrl;
    public Integer votes;
    public Integer views;

    public static final Creator CREATOR = new JokesParcelableCreator();

    public JokesParcelable(JokesData data) {
        this.id = data.id;
        this.title = data.title;
        this.author = data.author;
        this.time = data.time;
        this.type = data.type;
        this.content = data.content;
        this.imageUrl = data.imageUrl;
        this.votes = data.votes;
        this.views = data.views;
        this.link = data.link;
    }

    /**
     * Reads must match writeToParcel one for one in order and type; swapping two reads shifts
     * every later field into the wrong member.
     */
    private JokesParcelable(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        author = parcel.readString();
        time = parcel.readLong();
        type = parcel.readInt();
        content = parcel.readString();
        imageUrl = parcel.readString();
        votes = parcel.readInt();
        views = parcel.readInt();
        link = parcel.readString();
    }

    // Package-level entry point used by the creator.
    JokesParcelable(Parcel parcel, byte marker) {
        // The marker byte is not read; the call goes straight to the Parcel constructor.
        this(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt and writeLong take primitives, so the boxed id, time, type, votes and views are
        // unboxed here and a null in any of them throws NullPointerException.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeLong(time);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeInt(votes);
        dest.writeInt(views);
        dest.writeString(link);
    }
}
