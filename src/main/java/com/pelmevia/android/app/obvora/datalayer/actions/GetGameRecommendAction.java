/*
 * Loads one page of recommended games of a type and caches it. start() sends the type, page and
 * count with a signature that includes the type. finish() stamps each entry with the type and
 * stores the page under WhereProvider.onGame for that type.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGameRecommendAction extends AbsAction<BaseEntity<AbsList<GameRecommend>>> {

    int mGameType;
    int mPageIndex;
    int mNumber;

    public GetGameRecommendAction(int type, int pageIndex, int number) {
        mGameType = type;
        mNumber = number;
        mPageIndex = pageIndex;
    }

    @Override
    public BaseEntity<AbsList<GameRecommend>> start() throws IOException {
        long timer = timesamp();
        // The type's digits come first in the signed string, then the per-call timestamp, then
        // getKey().
        String sign = MD5.toMd5(String.valueOf(mGameType) + timer + getKey());
        // The page index is passed unchanged. finish() multiplies the same value by mNumber to get
        // the start position, so index 0 writes from position 0.
        return apis().getRecommendGames(mGameType, mPageIndex, mNumber, timer, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<GameRecommend>> gameList) throws ActionException {
        super.finish(gameList);
        SqlInsert<GameRecommend> dataOperator = new SqlInsert<GameRecommend>
                (GameRecommend.class, WhereProvider.onGame(mGameType));
        // getList() may return null, which the loop condition below allows for.
        AbsList<GameRecommend> list = gameList.body();
        List<GameRecommend> recommends =list.getList();
        for(int i = 0;recommends != null && i < recommends.size(); i++){
            recommends.get(i).setType(mGameType);
        }
        // A later page's rows go after the earlier pages' rows.
        dataOperator.insert(recommends, mPageIndex * mNumber, true);
    }
}
