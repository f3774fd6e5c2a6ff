/*
 * Template for login actions: start always delegates to the subclass's login, and the final finish
 * stores the returned user. Both methods are final, so subclasses only supply login.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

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

    @Override
    public final void finish(BaseEntity<User> userBaseEntity) throws ActionException {
        SqlInsert<User> dataOperator = new SqlInsert<>(User.class);
        try{
            // keep the access token of the user already logged in
            User tempUser = RadishDataLayer.getInstance().getUserProvider().getUser();
            userBaseEntity.body().setAccessToken(tempUser.getAccessToken());
        }catch (Exception e){

        }


        RadishDataLayer.getInstance().getUserProvider().setUser(userBaseEntity.body());
        dataOperator.insert(userBaseEntity.body());
    }

    protected abstract BaseEntity<User> login() throws IOException;

}
