/*
 * Fetches one page of the games the current user is playing and caches it per user. start requests
 * page mPageIndex + 1 with mNumber items and a source string, signed by an MD5 of timestamp and
 * key. finish reads the user id from RadishDataLayer's user provider, stamps it on each row, and
 * inserts the page at offset mPageIndex * mNumber, scoped by WhereProvider.user(uid).
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetPlayingGameAction extends AbsAction<BaseEntity<AbsList<GamePlaying>>> {

    /**
     * The default of 20 is overwritten by both constructors.
     */
    int mNumber = 20;
    int mPageIndex;
    String mSource;

    public GetPlayingGameAction(int pageIndex, int number) {
        mPageIndex = pageIndex;
        mNumber = number;
        // The two-argument form sends an empty source rather than null.
        mSource = "";
    }

    public GetPlayingGameAction(int pageIndex, int number, String source) {
        mPageIndex = pageIndex;
        mNumber = number;
        mSource = source;
    }

    @Override
    public BaseEntity<AbsList<GamePlaying>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().getGamePlayingList(mPageIndex + 1, mNumber, mSource, time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<GamePlaying>> listActionEntity) throws ActionException {
        String uid = RadishDataLayer.getInstance().getUserProvider().mUser.getUserId();
        AbsList<GamePlaying> list = listActionEntity.body();
        // Stays null when the body is missing, and that null is still passed to insert.
        List<GamePlaying> playings = null;
        SqlInsert<GamePlaying> dataOperator = new SqlInsert<>(GamePlaying.class, WhereProvider.user(uid));
        if (list != null) {
            playings = list.getList();
            for (int i = 0; i < playings.size(); i++)
                playings.get(i).setUid(uid);
        }
        dataOperator.insert(playings, mPageIndex * mNumber, true);
    }
}
