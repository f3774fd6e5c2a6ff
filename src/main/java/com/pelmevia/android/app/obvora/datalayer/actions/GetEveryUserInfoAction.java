/*
 * Fetches one page of a given user's information; the user id is part of both the request and the
 * signed string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.EveryUserInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetEveryUserInfoAction extends AbsAction<BaseEntity<EveryUserInfo>> {

    private long mTimer = timesamp();

    private String mUserId;
    private int mPage;
    private int mPageSize;

    public GetEveryUserInfoAction(int page, int pageSize, String userId) {
        mPage = page;
        mPageSize = pageSize;
        mUserId = userId;
    }

    @Override
    public BaseEntity<EveryUserInfo> start() throws IOException {
        // The MD5 covers the user id, the timestamp digits and the key, joined in that order; a
        // null user id is joined as the text "null".
        String sign = MD5.toMd5(mUserId + String.valueOf(mTimer) + "YOUR_MD5_KEY");
        // The page is sent one-based, so page 0 asks for 1.
        return apis().getEveryUserInfo(mUserId,mPage + 1, mPageSize, mTimer,sign).execute().body();

    }
}
