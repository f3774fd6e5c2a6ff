/*
 * Fetches Barrage data for a game id through getBarrage.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Barrage;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetBarrageAction extends AbsAction<BaseEntity<Barrage>> {
        String mGameId;
    public GetBarrageAction(String gameId) {
        mGameId = gameId;
    }

    @Override
    public BaseEntity<Barrage> start() throws IOException {
        long timer = timesamp();
        // The signature covers the game id, a timestamp read at this start, and getKey(); id "12"
        // and time 900 sign "12900" plus the key.
        String md5 = MD5.toMd5(mGameId + timer + getKey());
        return apis().getBarrage(mGameId, timer, md5).execute().body();
    }
}
