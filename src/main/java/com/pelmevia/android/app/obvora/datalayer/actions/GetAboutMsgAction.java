/*
 * Fetches an AboutModel for the literal platform "android". After the base finish handling, it
 * stores the returned body locally through SqlInsert.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public class GetAboutMsgAction extends AbsAction<BaseEntity<AboutModel>> {
    long mTimer;

    public GetAboutMsgAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<AboutModel> start() throws IOException {
        // Only the timer and the key are signed. The platform argument is not part of the digest.
        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        return apis().getAboutMsg("android", mTimer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<AboutModel> aboutModelBaseEntity) throws ActionException {
        // The base finish runs first; if it throws ActionException, the insert below is skipped.
        super.finish(aboutModelBaseEntity);
        SqlInsert<AboutModel> sqlInsert = new SqlInsert<>(AboutModel.class);
        // Inserts the single body with flag true and no where-clause, unlike
        // GetActivityInfoAction, which scopes its insert by id.
        sqlInsert.insert(aboutModelBaseEntity.body(), true);
    }

}
