/*
 * Asks the server whether the prize-wheel draw is open. The timestamp is captured when the action
 * is built and signed as the MD5 of its decimal text plus a fixed key string, so start() always
 * sends that construction-time value.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.PrizeModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 是否开启转盘抽奖
 */
public class PrizeIsStartAction extends AbsAction<BaseEntity<PrizeModel>> {

    private long mTimer;


    public PrizeIsStartAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<PrizeModel> start() throws IOException {
        String sign = MD5.toMd5(String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().isPrizeStart(mTimer, sign).execute().body();
    }

}
