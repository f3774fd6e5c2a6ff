/*
 * Requests one page of consumption records, signed with a timestamp and a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ConsumeInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetConsumeInfoAction extends AbsAction<BaseEntity<AbsList<ConsumeInfo>>> {

    private int mPage;
    private int mPageSize;

    /**
     * Taken once when the action is built, so every start() on this instance sends and signs the
     * same timestamp.
     */
    private long mTimer = timesamp();


    public GetConsumeInfoAction(int page, int pageSize) {
        mPage = page;
        mPageSize = pageSize;
    }

    @Override
    public BaseEntity<AbsList<ConsumeInfo>> start() throws IOException {
        String sign = MD5.toMd5(mTimer + "YOUR_MD5_KEY");
        // mPage is zero-based here and is sent as mPage + 1.
        return apis().getConsumeInfo(mPage + 1, mPageSize, mTimer, sign).execute().body();
    }
}
