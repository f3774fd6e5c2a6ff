/*
 * Logs in through a third-party account described by a type, code, access token and profile
 * fields, and relies on AbsUserAction to store the returned user after the request. Only type,
 * code and timestamp are covered by the signature. The profile fields, union id and introduction
 * id are sent unsigned.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsUserAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class UserLoginWithAction extends AbsUserAction {

    private int mType;
    private String mCode;
    private String mAccessToken;
    private String mCity;
    private String mProvince;
    private int mSex;
    private String mNickname;
    private String mAvatarUrl;
    private long mTimestamp;
    private String mSign;
    private String mUnionid;

    public UserLoginWithAction(int type, String code, String access_token, String city, String province, int sex, String nickname, String avatar_url) {
        // Shorter form for callers without a union id; the union id is then sent as null.
        this(type, code, access_token, city, province, sex, nickname, avatar_url, null);
    }

    public UserLoginWithAction(int type, String code, String access_token, String city, String province, int sex, String nickname, String avatar_url, String unionid) {
        super();
        this.mType = type;
        this.mCode = code;
        this.mAccessToken = access_token;
        this.mCity = city;
        this.mProvince = province;
        this.mSex = sex;
        this.mNickname = nickname;
        this.mAvatarUrl = avatar_url;
        this.mUnionid = unionid;
        this.mTimestamp = timesamp();;
    }

        @Override
        protected BaseEntity<User> login() throws IOException {
        // An int plus a String concatenates, so type 2, code "c" and time 100 yield "2c100"
        // followed by the key.
        String sign = MD5.toMd5(mType + mCode + mTimestamp + getKey());
        // getIntroductionId() may return null when no usable campaign value exists, and that null
        // is passed on as is.
        return apis().loginWith(mType, mCode, mAccessToken, mCity, mProvince, mSex, mNickname, mAvatarUrl, mTimestamp, mUnionid,getIntroductionId(), sign).execute().body();
    }

}
