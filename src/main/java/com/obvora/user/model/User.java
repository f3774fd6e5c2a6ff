/*
 * Holds the logged-in user's account, session and profile fields and passes them between Android
 * components as a Parcelable. updateFromJson overwrites most profile fields from a server object.
 * updateFromOnlineJson refreshes presence and profile fields, but only while a token is set. clear
 * wipes session and profile data but keeps userId, account, phone, userName, password, openId and
 * canBind. The Parcel constructor reads values in the same order writeToParcel writes them;
 * userName, password and canBind are not parcelled.
 */
package com.obvora.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvora.platform.util.StringUtils;
import com.obvora.user.LoginType;

import org.json.JSONObject;

public class User implements Parcelable {
    public String id = "";
    public String userId = "";
    public String account = "";
    public String nickName = "";
    public String phone = "";
    public String token = "";
    public LoginType loginType = LoginType.LOGIN_UNKNOWN;
    public String personal = "";
    /** 登录用的账号 (手机号或邮箱) */
    public String userName = "";
    /** MD5(userName + 密码) */
    public String password = "";
    public String openId = "";

    public String extra = "";
    public int gold = 0;
    public String image = "";
    /**
     * Set only by updateFromJson; it is neither parcelled nor reset by clear.
     */
    public boolean canBind;
    private boolean online = false;
    private int sex = 0;

    public boolean isCanBind() {
        return canBind;
    }

    public String getId () {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public int getGold() {
        return gold;
    }

    /** 萝卜币, 即 gold */
    public int getLuobozi() {
        return gold;
    }

    public String getImage() {
        return image;
    }

    /**
     * Same value as getImage.
     */
    public String getHead() {
        return image;
    }

    public String getOpenId() {
        return openId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean mOnline) {
        online = mOnline;
    }

    public User() {
    }

    public User(Parcel in) {
        userId = in.readString();
        account = in.readString();
        nickName = in.readString();
        personal = in.readString();
        id = in.readString();
        phone = in.readString();
        token = in.readString();
        // valueOf throws if the text is not a LoginType constant name. writeToParcel writes
        // loginType.name(), so a round trip through a parcel restores the same constant.
        loginType = LoginType.valueOf(in.readString());
        extra = in.readString();
        gold = in.readInt();
        image = in.readString();
        sex = in.readInt();
        // online travels as an int, 1 for true and 0 for false, matching writeToParcel.
        online = in.readInt() != 0;
        openId = in.readString();
    }

    public void updateFromJson(JSONObject json) {
        // userId keeps its old value when the key is missing or null. The fields below are
        // overwritten even when their key is absent, getting optString's or optInt's default.
        userId = json.isNull("userId") ? userId : json.optString("userId");
        token = json.optString("token");
        sex = json.optInt("sex");
        nickName = json.optString("nickName");
        // Checking isNull first stores a JSON null as an empty string; optString alone would
        // return the text "null".
        personal = json.isNull("personal") ? "" : json.optString("personal");
        id = json.optString("id");
        gold = json.optInt("gold");
        image = json.optString("image");
        canBind = json.optBoolean("canBind");
        openId = json.optString("openId");
    }

    public void updateFromOnlineJson(JSONObject json) {
        // After clear() empties the token, online data can no longer refill the profile until a
        // new token is set.
        if (StringUtils.isEmpty(token)) {
            return;
        }

        sex = json.optInt("sex");
        online = json.optBoolean("online");
        // This response sends the nickname under "name", not "nickName".
        nickName = json.optString("name");
        personal = json.isNull("personal") ? "" : json.optString("personal");
        gold = json.optInt("gold");
        image = json.optString("image");
    }

    public void clear() {
        nickName = "";
        personal = "";
        id = "";
        token = "";
        loginType = LoginType.LOGIN_UNKNOWN;
        extra = "";
        gold = 0;
        image = "";
        sex = 0;
        online = false;
    }

    public static final Parcelable.Creator<User> CREATOR = new UserCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly, since a parcel is read back by
        // position.
        dest.writeString(userId);
        dest.writeString(account);
        dest.writeString(nickName);
        dest.writeString(personal);
        dest.writeString(id);
        dest.writeString(phone);
        dest.writeString(token);
        dest.writeString(loginType.name());
        dest.writeString(extra);
        dest.writeInt(gold);
        dest.writeString(image);
        dest.writeInt(sex);
        if (online){
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeString(openId);
    }
}
