/*
 * Tells the server the user is logging out, sending a timestamp fixed at construction and the MD5
 * of that time followed by a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 用户推出
 */
public class UserExitLoginAction extends AbsAction<BaseEntity> {

    private long mTimer;


    public UserExitLoginAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {

        return apis().exitLogin(mTimer, MD5.toMd5(mTimer + "YOUR_SIGN_KEY")).execute().body();
    }

}
