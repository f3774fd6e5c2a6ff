/*
 * Holds another user's public profile, filled from a JSON object and passed between components as
 * a Parcelable. updateFromJson requires userId and online; other fields fall back to defaults. The
 * Parcel constructor reads fields in the order writeToParcel writes them.
 */
package com.obvora.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {

    public String userId = "";
    public String name = "";
    public String personal = "";
    public int gold = 0;
    public String image = "";
    public int sex = 0;
    public boolean online;

    public String getPersonal() {
        return personal;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getSex() {
        return sex;
    }

    public UserInfo () {
    }

    public UserInfo(Parcel in) {
        userId = in.readString();
        name = in.readString();
        personal = in.readString();
        gold = in.readInt();
        image = in.readString();
        sex = in.readInt();
        online = in.readInt() != 0;
    }

    public void updateFromJson(JSONObject json) throws JSONException {
        // getString throws JSONException when userId is missing, so the whole update fails before
        // any field changes.
        userId = json.getString("userId");
        sex = json.optInt("sex", 0);
        name = json.optString("name");
        gold = json.optInt("gold");
        personal = json.isNull("personal") ? "" : json.optString("personal");
        // Like personal, a JSON null image becomes an empty string rather than the text "null".
        image = json.isNull("image") ? "" : json.optString("image");
        // getBoolean throws when online is missing or not a boolean. By then the earlier fields
        // have already been overwritten, so the object is left partly updated.
        online = json.getBoolean("online");
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new UserInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // gold is written between personal and image; the constructor must read it at that same
        // position.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(personal);
        dest.writeInt(gold);
        dest.writeString(image);
        dest.writeInt(sex);
        if (online) dest.writeInt(1);
        else dest.writeInt(0);
    }
}
