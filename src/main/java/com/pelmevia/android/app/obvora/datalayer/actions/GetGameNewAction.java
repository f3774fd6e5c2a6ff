/*
 * Fetches a page of newest games and caches them under a game type. The type is not sent to the
 * server, but finish() stamps it on every returned game and stores the page under
 * WhereProvider.onGame for that type.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGameNewAction extends AbsAction<BaseEntity<AbsList<Game>>> {
    /**
     * Used only locally, to tag rows and choose the storage condition; start() never sends it.
     */
    int mGameType;
    int mPageIndex;
    int mNumber;

    public GetGameNewAction(int type, int pageIndex, int number) {
        mGameType = type;
        mNumber = number;
        mPageIndex = pageIndex;
    }

    @Override
    public BaseEntity<AbsList<Game>> start() throws IOException {
        long timer = timesamp();
        String sign = MD5.toMd5(timer + getKey());
        // The page is one-based in the request; the two remaining query arguments are passed as
        // null.
        return apis().getGameNewList(mPageIndex + 1,mNumber,null,null,timer,sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<Game>> gameList) throws ActionException {
        super.finish(gameList);

        SqlInsert<Game> dataOperator = new SqlInsert<Game>
                (Game.class, WhereProvider.onGame(mGameType));
        List<Game> list = gameList.body().getList();
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).setType(mGameType);
        }
        // Rows start at mPageIndex * mNumber, so index 1 with 15 per page starts at 15.
        dataOperator.insert(list,mPageIndex * mNumber,true);

    }
}
