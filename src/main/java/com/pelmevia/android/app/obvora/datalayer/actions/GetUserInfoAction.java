/*
 * Requests the current user's profile by overriding login() from AbsUserAction, so the user-action
 * flow runs this request; the signature is the MD5 of the timestamp followed by a fixed key string
 * instead of getKey().
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsUserAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 获取用户信息
 */
public class GetUserInfoAction extends AbsUserAction {

    @Override
    protected BaseEntity<User> login() throws IOException {
        long timestamp = timesamp();
        return apis().getUserInfo(timestamp, MD5.toMd5(timestamp + "YOUR_SIGN_KEY")).execute().body();
    }
}
