/*
 * Sends the second password-reset request, carrying the new password and the reset verify code.
 * Like the other actions, it is signed with an MD5 over the sent values, the timestamp and the
 * key.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class UserFindPsdTwoAction extends AbsAction<BaseEntity> {

    private String mPhone;
    private String mPassword;
    private String mResetPasswordVerifyCode;
    private String mCode;
    private long mTimer;

    public UserFindPsdTwoAction(String phone, String password, String resetPasswordVerifyCode, String code) {
        mPhone = phone;
        mPassword = password;
        mResetPasswordVerifyCode = resetPasswordVerifyCode;
        mCode = code;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        // The API takes the reset code before the password, the reverse of the constructor order.
        // The signed string follows the API order: phone "p", reset code "r", password "w" and
        // time 100 give "prw100" followed by the key.
        return apis()
                .findPasswordTwo(mPhone,mResetPasswordVerifyCode,mPassword,
                        mTimer,MD5.toMd5(mPhone+mResetPasswordVerifyCode+mPassword+mTimer+getKey())).execute().body();
    }

}
