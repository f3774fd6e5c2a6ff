/*
 * Registers a phone account with a password and a verify code. Through AbsUserAction, the returned
 * user is then stored exactly as after a login.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsUserAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class UserRegisterAction extends AbsUserAction {

    private String mPhone;
    private String mPassword;
    private String mCode;
    private long mTimer;
    String mInviteCode;

    public UserRegisterAction(String phone, String password, String code) {
        // Without an invite code, an empty string is sent rather than null.
        this(phone, password, code, "");
    }

    public UserRegisterAction(String phone, String password, String code, String inviteCode) {
        mPhone = phone;
        mPassword = password;
        mCode = code;
        mTimer = timesamp();
        mInviteCode =inviteCode;
    }

    @Override
    protected BaseEntity<User> login() throws IOException {
        String key = getKey();
        // The signature covers phone, password, code and timestamp only; the invite code and
        // introduction id are sent but not signed.
        String sign = MD5.toMd5(mPhone + mPassword + mCode + mTimer + key);

        return apis().register(mPhone, mPassword, mCode,mInviteCode,getIntroductionId(),mTimer, sign).execute().body();
    }

}
