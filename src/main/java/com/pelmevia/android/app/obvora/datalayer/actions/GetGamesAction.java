/*
 * Loads a page of games of one type, optionally narrowed by a keyword, and caches it. start()
 * sends the keyword in one of two request slots, chosen by mTag. finish() picks the local storage
 * condition by whether a keyword is present, stamps each game with the type and keyword, and
 * stores the page at its offset.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGamesAction extends AbsAction<BaseEntity<AbsList<Game>>> {
    int mGameType;
    int mPageIndex;
    int mNumber;
    String mKeyWord;
    /**
     * This stays false unless the five-argument constructor sets it; it decides which request slot
     * the keyword goes in.
     */
    boolean mTag = false;

    /**
     * The first page of a type, with no keyword.
     */
    public GetGamesAction(int type, int number) {
        this(type, 0, number, null);
    }
    public GetGamesAction(int type, int pageIndex, int number,String keyWord) {
        mGameType = type;
        mNumber = number;
        mPageIndex = pageIndex;
        mKeyWord = keyWord;
    }
    public GetGamesAction(int type, int pageIndex, int number,String keyWord,boolean tag) {
        mGameType = type;
        mNumber = number;
        mPageIndex = pageIndex;
        mKeyWord = keyWord;
        mTag = tag;
    }
    @Override
    public BaseEntity<AbsList<Game>> start() throws IOException {
        long timer = timesamp();
        String sign = MD5.toMd5(timer + getKey());
        // With mTag false, the keyword is the fourth argument and the fifth is null. With mTag
        // true they swap, so keyword "abc" goes fifth and the fourth is null.
        return apis().getGameList(mGameType,mPageIndex + 1,mNumber,mTag?null:mKeyWord,mTag?mKeyWord:null,timer,sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<Game>> gameList) throws ActionException {
        super.finish(gameList);
        Where where = WhereProvider.onGame(mGameType);
        // TextUtils.isEmpty is true for null and "", so those keep the type condition. Any other
        // keyword stores rows under the search condition, whatever mTag is.
        if(!TextUtils.isEmpty(mKeyWord)){
            where = WhereProvider.onGameSearch(mKeyWord);
        }
        SqlInsert<Game> dataOperator = new SqlInsert<Game>
                (Game.class, where);
        List<Game> list = gameList.body().getList();
        for (int i = 0; list != null && i < list.size(); i++) {
            // A null keyword is stamped as it is.
            list.get(i).setType(mGameType);
            list.get(i).setKeyWord(mKeyWord);
        }
        // Rows start at mPageIndex * mNumber, so page index 2 with 10 per page starts at 20.
        dataOperator.insert(list,mPageIndex * mNumber,true);
    }
}
