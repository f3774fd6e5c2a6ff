/*
 * Common base for actions that return a user. start() is final and only calls login(), and
 * finish() post-processes and persists the returned user, so every login or register path stores
 * it the same way.
 */
package com.pelmevia.android.app.obvora.datalayer.actions.base;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public abstract class AbsUserAction extends AbsAction<BaseEntity<User>> {

    @Override
    public final BaseEntity<User> start() throws IOException {
        return login();
    }

    protected abstract BaseEntity<User> login() throws IOException;

    @Override
    public final void finish(BaseEntity<User> userBaseEntity) throws ActionException {
        // Carries over the access token of the user the provider already holds. If there is none,
        // or any step throws, the error is dropped and the new body keeps its own token.
        try {
            User oldUser = RadishDataLayer.getInstance().getUserProvider().getUser();
            userBaseEntity.body().setAccessToken(oldUser.getAccessToken());
        } catch (Exception e) {
        }
        if (userBaseEntity.body().getNickName() == null || userBaseEntity.body().getNickName().trim().length() == 0) {
            String username = userBaseEntity.body().getUserName();
            // Masks the username to form a nickname: "abcdef" becomes "ab***ef" and "a" becomes
            // "a***a". This step needs a username whenever the nickname is blank.
            userBaseEntity.body().setNickName(username.substring(0, Math.min(2, username.length())) + "***" + username.substring(Math.max(0, username.length() - 2), username.length()));
        }
        SqlInsert<User> dataOperator = new SqlInsert<User>(User.class);
        // The VIP level comes from the wrapper, not the body. It is copied before the user goes to
        // the provider and the database, so both see it.
        userBaseEntity.body().setVipLevel(userBaseEntity.getVipLevel());
        RadishDataLayer.getInstance().getUserProvider().setUser(userBaseEntity.body());
        dataOperator.insert(userBaseEntity.body(), true);
    }

}
