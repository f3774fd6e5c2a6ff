/*
 * Loads one page of strategy entries for a game and caches it. start() signs the game id and
 * timestamp. finish() stamps each entry with the game id and stores the page under
 * WhereProvider.onGameId at its page position.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GameStrategy;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGameStrategyAction extends AbsAction<BaseEntity<AbsList<GameStrategy>>> {

    String mGameId;
    int mPageIndex;
    int mPageSize;

    public GetGameStrategyAction(int pageIndex, int pageSize, String gameId) {
        mGameId = gameId;
        mPageIndex = pageIndex;
        mPageSize = pageSize;
    }



    @Override
    public void finish(BaseEntity<AbsList<GameStrategy>> absListBaseEntity) throws ActionException {
        super.finish(absListBaseEntity);
         // getList() may return null; the loop condition then skips the tagging.
         List<GameStrategy> mGameStrategy = absListBaseEntity.body().getList();
        for (int i = 0; mGameStrategy != null && i < mGameStrategy.size(); i++) {
            mGameStrategy.get(i).setGameId(mGameId);
        }
        // The start position is mPageIndex * mPageSize, so page index 3 with 10 per page writes
        // from 30.
        new SqlInsert<GameStrategy>(GameStrategy.class, WhereProvider.onGameId(mGameId)).insert(mGameStrategy, mPageIndex * mPageSize, true);

    }

    @Override
    public BaseEntity<AbsList<GameStrategy>> start() throws IOException {

        long timer = timesamp();
        // This sign uses the fixed key string rather than getKey(), after the game id and the
        // per-call timestamp.
        String sign = MD5.toMd5(mGameId+timer+"YOUR_MD5_KEY");
        // The page is sent one-based, as mPageIndex + 1.
        return apis().getGameStrategy(mGameId, mPageIndex + 1, mPageSize, timer, sign)
                .execute().body();

    }
}
