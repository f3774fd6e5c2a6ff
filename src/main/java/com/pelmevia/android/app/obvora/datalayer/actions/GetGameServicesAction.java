/*
 * Fetches up to mNumber game server entries and caches the returned list into its table from
 * position 0, with no filtering condition.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameServers;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGameServicesAction extends AbsAction<BaseEntity<List<GameServers>>> {

    int mNumber;

    public GetGameServicesAction(int number) {
        mNumber = number;
    }

    @Override
    public BaseEntity<List<GameServers>> start() throws IOException {
        long timer = timesamp();
        String sign = MD5.toMd5(timer+getKey());
        // The first query argument is null and only the count is given; the request has no page
        // number.
        return apis().getGameServiceList(null,mNumber,timer,sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<GameServers>> gameList) throws ActionException {
        super.finish(gameList);
        SqlInsert<GameServers> dataOperator = new SqlInsert<GameServers>(GameServers.class);
        // The body is a plain List rather than an AbsList, so it goes into the insert directly.
        dataOperator.insert(gameList.body(),0,true);
    }
}
