/*
 * Loads one game's details in start(). Once finish() gets the response, it saves the GameInfo body
 * into its local table with no filtering condition.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public class GetGameInfoAction extends AbsAction<BaseEntity<GameInfo>>{

    String mGameId;

    public GetGameInfoAction(String gameId) {
        mGameId = gameId;
    }

    @Override
    public BaseEntity<GameInfo> start() throws IOException {
        long timer = timesamp();
        // The game id comes first in the signed string, then a timestamp taken on each call, then
        // getKey().
        String sign = MD5.toMd5(mGameId+timer + getKey());
        return apis().getGameInfo(mGameId, timer, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<GameInfo> gameBaseEntity) throws ActionException {
        super.finish(gameBaseEntity);
        // super.finish runs first; then only the body, not the surrounding BaseEntity, is
        // inserted.
        new SqlInsert<GameInfo>(GameInfo.class).insert(gameBaseEntity.body(),true);
    }
}
