/*
 * Requests one page of BalanceBean records, signed with a timestamp fixed at construction.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.BalanceBean;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * 获取余额列表
 */
public class GetBalanceListAction extends AbsAction<BaseEntity<AbsList<BalanceBean>>> {
    private int mPage;
    private int mPageSize;
    private long mTimer;

    public GetBalanceListAction(int page, int pagesize) {
        mPage = page;
        mPageSize = pagesize;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<AbsList<BalanceBean>> start() throws IOException {
        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        // The page is sent one higher than stored, so page 0 requests 1. This API takes page
        // before page size, the reverse of GetActGameAction.
        return apis().getUserBalance(mPage + 1, mPageSize, mTimer, md5).execute().body();
    }
}
