/*
 * Sends a phone number, code and password to bindPhone, signed with a timestamp taken when the
 * action is built.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class BindPhoneAction extends AbsAction<BaseEntity> {
    String mPhone;
    long mTimer;
    String mCode;
    String mPassword;

    public BindPhoneAction(String phone, String code, String password) {
        mPhone = phone;
        mCode = code;
        mPassword = password;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        // The password is sent but not signed. Only phone, code, timer and the key are joined, in
        // that order, so reordering them changes the digest.
        String md5 = MD5.toMd5(mPhone + mCode + mTimer + "YOUR_SIGN_KEY");
        return apis().bindPhone(mPhone, mCode, mPassword, mTimer, md5).execute().body();
    }
}
