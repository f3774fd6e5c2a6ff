/*
 * Holds one friend's data along with the id of the owner whose list it belongs to. It can be
 * filled from another Friend, from a protocol FriendInfo, or from a UserInfo, and it can be
 * written to and rebuilt from an Android Parcel. The two update methods that return a boolean
 * compare a subset of fields first, overwrite only when one differs, and report whether anything
 * changed. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.obvora.lbbc.friend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvora.lbbc.proto.FriendProtocol;
import com.obvora.platform.util.StringUtils;
import com.obvora.user.LoginType;
import com.obvora.user.model.Sex;
import com.obvora.user.model.UserInfo;

/**
 * 记录好友的信息
 */
public class Friend implements Parcelable {

    public String ownerId = "";
    public String userId = "";
    public String name = "";
    public LoginType loginType = LoginType.LOGIN_UNKNOWN;
    public int onlineStatus = 0;
    public String image = "";
    public Sex sex = Sex.Unknown;
    public String remark = "";

    /**
     * Parcelable requires this static CREATOR field so Android can rebuild Friend instances from a
     * Parcel.
     */
    public static final Creator<Friend> CREATOR = new FriendCreator();

    public Friend() {

    }

    public Friend(Friend friend) {
        ownerId = friend.ownerId;
        userId = friend.userId;
        loginType = friend.loginType;
        // The three identity fields are set directly because updateFrom does not compare them; the
        // rest then comes through updateFrom against this object's defaults (empty strings, status
        // 0, Sex.Unknown).
        updateFrom(friend);
    }

    public Friend(FriendProtocol.FriendInfo friendProto, String ownerId) {
        this.ownerId = ownerId;
        updateFromProto(friendProto);
    }

    public Friend(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * @return 信息是否有变化
     */
    public boolean updateFrom(Friend friend) {
        boolean ret;
        // userId and loginType are not part of this comparison, so they are copied only when one
        // of the compared fields differs.
        if (onlineStatus == friend.onlineStatus && name.equals(friend.name)
                && sex == friend.sex && image.equals(friend.image)
                && remark.equals(friend.getRemark())) {
            ret = false;
        } else {
            userId = friend.getUserId();
            name = friend.getName();
            loginType = friend.loginType;
            onlineStatus = friend.onlineStatus;
            image = friend.getImage();
            sex = friend.getSex();
            remark = friend.getRemark();
            ret = true;
        }
        return ret;
    }

    public void updateFromProto(FriendProtocol.FriendInfo friendProto) {
        // onlineStatus and loginType are left unchanged, since the proto values are not read for
        // them here; sex arrives as a number and goes through Sex.fromValue.
        userId = friendProto.getUserId();
        name = friendProto.getName();
        image = friendProto.getImage();
        sex = Sex.fromValue(friendProto.getSex());
        remark = friendProto.getRemark();
    }

    /**
     * @return 信息是否有变化
     */
    public boolean updateFromUserInfo(UserInfo info) {
        boolean ret;
        Sex newSex = Sex.fromValue(info.sex);
        // The boolean online flag becomes the int status used elsewhere, for example true gives 1
        // and false gives 0, so it can be compared with onlineStatus.
        int status = info.online ? 1 : 0;
        // remark is neither compared nor changed, so a local remark survives updates coming from
        // user info.
        if (onlineStatus == status && name.equals(info.name) && sex == newSex
                && image.equals(info.image)) {
            ret = false;
        } else {
            onlineStatus = status;
            name = info.name;
            sex = newSex;
            image = info.image;
            ret = true;
        }
        return ret;
    }

    Friend(Parcel in) {
        // Read order must mirror writeToParcel: ownerId, userId, name, remark, loginType,
        // onlineStatus, image, sex.
        ownerId = in.readString();
        userId = in.readString();
        name = in.readString();
        remark = in.readString();
        // Enums travel by constant name, so Enum.valueOf throws IllegalArgumentException if the
        // string is not a LoginType name.
        loginType = Enum.valueOf(LoginType.class, in.readString());
        onlineStatus = in.readInt();
        image = in.readString();
        sex = Enum.valueOf(Sex.class, in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ownerId);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(remark);
        // Enums are written as name() strings to match the Enum.valueOf reads in the Parcel
        // constructor.
        dest.writeString(loginType.name());
        dest.writeInt(onlineStatus);
        dest.writeString(image);
        dest.writeString(sex.name());
    }

    /**
     * 由于备注为空，名字将会显示
     *
     * @return 获得显示的名字
     */
    public String getDisplayName() {
        // A remark wins when it is non-empty; for example remark "" and name "Li" gives "Li".
        if (StringUtils.isEmpty(remark)) {
            return name;
        }
        return remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Sex getSex() {
        return sex;
    }

}
