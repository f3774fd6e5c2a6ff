/*
 * Fetches one page of recharge records without caching them. The zero-based page is sent as page +
 * 1; for example, page 0 with size 20 asks for page 1 of 20 records.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.RechargeInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetRechargeInfoAction extends AbsAction<BaseEntity<AbsList<RechargeInfo>>> {

    /**
     * Captured in the constructor and reused by each start call, signed as the MD5 of this
     * timestamp and a fixed string.
     */
    private long mTimer;

    private int mPage;
    private int mPageSize;

    public GetRechargeInfoAction(int page, int pageSize) {
        mTimer = timesamp();
        mPage = page;
        mPageSize = pageSize;
    }

    @Override
    public BaseEntity<AbsList<RechargeInfo>> start() throws IOException {
        String md5 = MD5.toMd5(mTimer + "YOUR_API_SECRET");
        return apis().getRechargeInfo(mPage + 1, mPageSize, mTimer, md5).execute().body();
    }
}
