/*
 * Logs in with account and password. AbsUserAction.start() calls login(), and its finish() stores
 * the returned user.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsUserAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class UserLoginAction extends AbsUserAction {

    private String mAccount;
    private String mPassword;

    private long mTimer;

    public UserLoginAction(String account, String password) {
        mAccount = account;
        mPassword = password;
        mTimer = timesamp();
    }

    @Override
    protected BaseEntity<User> login() throws IOException {
        String key = getKey();
        // The concatenation order must match the order the server recomputes. Account "a",
        // password "b" and time 100 give "ab100" followed by the key.
        String sign = MD5.toMd5(mAccount + mPassword + mTimer + key);
        return apis().login(mAccount, mPassword, mTimer, sign).execute().body();
    }

}
