/*
 * Event posted on EventBus when the server returns the access-token error. Its constructor picks
 * the message shown to the user: a re-login prompt if a user is stored locally, otherwise a
 * not-logged-in notice.
 */
package com.pelmevia.android.app.obvora.datalayer.event;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.model.User;

public class AccessTokenException {

    public static boolean LOGIN = false;

    String mContent;

    public AccessTokenException() {

        User user = RadishDataLayer.getInstance().getUserProvider().getUser();

        if (user != null) {
            mContent = "该账号已在异地登录.请重新登录.";
        } else {
            mContent = "您还未登录.";
        }
    }

    public String getContent() {
        return mContent;
    }

}
