/*
 * Requests one prize draw. The timestamp is taken in the constructor, not in start(), and the
 * signature is the MD5 of its decimal text followed by a fixed key string, so repeated runs of one
 * instance send identical requests.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.PrizePlayModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 抽奖
 */
public class PrizePlayAction extends AbsAction<BaseEntity<PrizePlayModel>> {

    private long mTimer;


    public PrizePlayAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<PrizePlayModel> start() throws IOException {
        String sign = MD5.toMd5(String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().prizePlay(mTimer, sign).execute().body();
    }

}
