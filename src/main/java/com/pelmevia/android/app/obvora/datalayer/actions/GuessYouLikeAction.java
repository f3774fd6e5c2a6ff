/*
 * Fetches games related to one game; the request carries the game id, a fresh timestamp and an MD5
 * signature over id, time and getKey() concatenated in that order.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;
import java.util.List;

/**
 * Description : 你可能喜欢
 */
public class GuessYouLikeAction extends AbsAction<BaseEntity<List<Game>>> {

    String mGameId;

    public GuessYouLikeAction(String gameId) {
        mGameId = gameId;
    }

    @Override
    public BaseEntity<List<Game>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(mGameId + time + getKey());
        // The count of 20 is fixed here and is not part of the signed text.
        return apis().guessYouLike(20, mGameId, time, sign).execute().body();
    }
}
