/*
 * Sends a list statistics event for a module with an operate code, always tagging the system as
 * "android". The signature is the MD5 of system name, module, timestamp and getKey() in that
 * order, so the operate code is not signed.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 列表统计
 */
public class StatisticsAction extends AbsAction<BaseEntity> {

    int mOperate = 0;
    String mModule;
    String SYSTEM = "android";

    public StatisticsAction(String module, int operate) {
        mModule = module;
        mOperate = operate;
    }

    @Override
    public BaseEntity start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(SYSTEM + mModule + time + getKey());
        return apis().statistics(mModule, SYSTEM, mOperate, time, sign).execute().body();
    }
}
