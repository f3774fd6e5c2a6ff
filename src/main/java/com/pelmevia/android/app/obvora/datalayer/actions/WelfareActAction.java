/*
 * Fetches one page of welfare activity entries for a game id and returns them as an AbsList.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.WelfareActModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class WelfareActAction extends AbsAction<BaseEntity<AbsList<WelfareActModel>>> {

    private int mPage;
    private int mPageSize;
    private String mGameId;

    /**
     * Field initializers run before the constructor body, so the timestamp is fixed when the
     * action is created.
     */
    private long mTimer = timesamp();

    public WelfareActAction(int page, int pageSize, String gameId) {
        mPage = page;
        mPageSize = pageSize;
        mGameId = gameId;
    }

    @Override
    public BaseEntity<AbsList<WelfareActModel>> start() throws IOException {
        String sign = MD5.toMd5(mGameId + String.valueOf(mTimer) + getKey());
        // Callers count pages from zero while the API receives them one-based, so page 0 is sent
        // as 1. Page and page size are not part of the signature.
        return apis().getWelfareAct(mPage+1, mPageSize, mGameId, mTimer, sign).execute().body();
    }

}
