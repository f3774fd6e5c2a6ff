/*
 * Reports a share of the prize wheel, sending only a timestamp fixed at construction and the MD5
 * of its decimal text followed by a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 分享转盘数据
 */
public class PrizeSahreAction extends AbsAction<BaseEntity> {

    private long mTimer;


    public PrizeSahreAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        String sign = MD5.toMd5(String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().prizeShare(mTimer, sign).execute().body();
    }

}
