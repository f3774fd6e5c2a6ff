/*
 * Fetches one page of strategy items for a game, also passing mExIncludeId to the server, and does
 * not cache the result. The signature covers the game id, the timestamp and a fixed string, but
 * not mExIncludeId or the paging values.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetRelStrategyListAction extends AbsAction<BaseEntity<AbsList<NewItem>>> {

    int mType = NewItem.Type.STRATEGY;
    String mGameId;
    String mExIncludeId;
    int mPageSize;
    int mPageIndex;

    public GetRelStrategyListAction(int page, int pageSize, String gameId, String exIncludeId) {
        mPageSize = pageSize;
        mPageIndex = page;
        mGameId = gameId;
        mExIncludeId = exIncludeId;
    }

    @Override
    public BaseEntity<AbsList<NewItem>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(mGameId + time + "YOUR_API_SECRET");
        // The zero-based index is sent one-based; for example, page 0 and size 10 request page 1
        // of 10 items.
        return apis().getRelStrategyItemList(mGameId, mExIncludeId, mPageIndex + 1, mPageSize, time, sign).execute().body();
    }
}
