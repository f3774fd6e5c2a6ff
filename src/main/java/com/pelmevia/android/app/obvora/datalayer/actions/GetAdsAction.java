/*
 * Fetches the ad list and, after the base finish handling, writes it to the local store.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetAdsAction extends AbsAction<BaseEntity<List<Ads>>> {

    @Override
    public BaseEntity<List<Ads>> start() throws IOException {
        long timer = timesamp();
        // The time is read at each start, and the request carries only the timer and its signature
        // over timer plus getKey().
        String md5 = MD5.toMd5(timer + getKey());
        return apis().getAdsList(timer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<Ads>> adsList) throws ActionException {
        super.finish(adsList);
        SqlInsert<Ads> dataOperator = new SqlInsert<>(Ads.class);
        // body() here is the List<Ads> itself rather than an AbsList wrapper, so it goes straight
        // to insert with offset 0 and flag true.
        dataOperator.insert(adsList.body(), 0, true);
    }
}
