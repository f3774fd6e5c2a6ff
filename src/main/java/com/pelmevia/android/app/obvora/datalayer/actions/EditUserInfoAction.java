/*
 * Updates profile fields through editUserInfo. As an AbsUserAction it builds its request in login,
 * which returns a User entity. The address may be null.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsUserAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class EditUserInfoAction extends AbsUserAction {

    private String nickName;
    private int sex;
    private String qq;
    private String userSign;
    String address;

    /**
     * Leaves the address as it is: a null field is not sent.
     */
    public EditUserInfoAction(String nickName, int sex, String qq, String userSign) {
        this(nickName, sex, qq, userSign, null);
    }

    /**
     * sex is a primitive int, so unlike the string fields it cannot be left null.
     */
    public EditUserInfoAction(String nickName, int sex, String qq, String userSign, String address) {
        this.nickName = nickName;
        this.sex = sex;
        this.qq = qq;
        this.userSign = userSign;
        this.address = address;
    }

    @Override
    protected BaseEntity<User> login() throws IOException {
        // The time is read each time login runs. The signature covers only the timer and the key,
        // so none of the profile fields are signed.
        long timer = timesamp();
        return apis().editUserInfo(nickName, address, sex, qq, userSign, timer,MD5.toMd5(timer+ "YOUR_SIGN_KEY")).execute().body();
    }
}
