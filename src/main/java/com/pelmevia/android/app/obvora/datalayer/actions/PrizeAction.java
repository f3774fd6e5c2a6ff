/*
 * Fetches prize-wheel data. The boolean given to the constructor is forwarded unchanged to
 * dayOfPrize, and the timestamp is fixed at construction and signed as the MD5 of its decimal text
 * followed by a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 获取大转盘中Day Job娃娃信息
 */
public class PrizeAction extends AbsAction<BaseEntity<PrizeModel>> {

    private long mTimer;
    private boolean mFromWhere;


    public PrizeAction(boolean fromWhere) {
        mFromWhere = fromWhere;
        mTimer =timesamp();
    }

    @Override
    public BaseEntity<PrizeModel> start() throws IOException {
        String sign = MD5.toMd5(String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().dayOfPrize(mFromWhere , mTimer, sign).execute().body();
    }

}
