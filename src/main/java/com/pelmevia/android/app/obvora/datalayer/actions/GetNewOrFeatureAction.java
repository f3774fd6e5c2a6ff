/*
 * Fetches one page of new or featured games from the server and caches it locally under the
 * caller's game type. start signs the request with an MD5 of the timestamp followed by getKey()
 * and asks for page mPageIndex + 1. finish then stamps each returned game with mGameType and
 * inserts the list through a SqlInsert scoped by WhereProvider.onGame.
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

public class GetNewOrFeatureAction extends AbsAction<BaseEntity<AbsList<Game>>> {

    /**
     * Stamped on every cached game and used to scope the insert, so lists fetched for different
     * types are written under their own type.
     */
    int mGameType;
    //内部分装， page从0开始
    int mPageIndex;
    int mNumber;


    public GetNewOrFeatureAction(int type, int pageIndex, int number) {
        mGameType = type;
        mNumber = number;
        mPageIndex = pageIndex;
    }

    @Override
    public BaseEntity<AbsList<Game>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        // Turns the zero-based index into the page number sent, so index 0 is requested as page 1.
        return apis().getNewOrFeatureGames(mPageIndex + 1, mNumber, time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<Game>> gameList) throws ActionException {
        super.finish(gameList);
        SqlInsert<Game> dataOperator = new SqlInsert<>(Game.class, WhereProvider.onGame(mGameType));
        AbsList<Game> games = gameList.body();
        List<Game> list = games != null ? games.getList() : null;
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).setType(mGameType);
        }

        // Rows start at mPageIndex * mNumber. For example, page 2 at 20 per page starts at row 40.
        // list stays null when the body or its list is missing.
        dataOperator.insert(list, mPageIndex * mNumber, true);
    }
}
