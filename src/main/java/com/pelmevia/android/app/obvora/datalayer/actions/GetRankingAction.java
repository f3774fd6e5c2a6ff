/*
 * Requests the about message for the platform "android" and caches the returned AboutModel with
 * the single-object form of SqlInsert.insert.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public class GetRankingAction extends AbsAction<BaseEntity<AboutModel>> {

    /**
     * Set once when the instance is created, so every start call on it sends that same timestamp.
     * The signature is the MD5 of this timestamp and a fixed string.
     */
    long mTimer = timesamp();

    public GetRankingAction() {
    }

    @Override
    public BaseEntity<AboutModel> start() throws IOException {
        String md5 = MD5.toMd5(mTimer + "YOUR_API_SECRET");
        return apis().getAboutMsg("android", mTimer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<AboutModel> aboutModelBaseEntity) throws ActionException {
        super.finish(aboutModelBaseEntity);
        SqlInsert<AboutModel> dataOperator = new SqlInsert<AboutModel>(AboutModel.class);
        dataOperator.insert(aboutModelBaseEntity.body(), true);
    }
}
