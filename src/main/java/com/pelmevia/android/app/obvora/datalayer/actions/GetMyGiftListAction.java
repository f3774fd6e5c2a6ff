/*
 * Requests one page through getMyGift, signing only the timer captured at construction. The body
 * is returned without any local caching.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.MyGiftItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetMyGiftListAction extends AbsAction<BaseEntity<AbsList<MyGiftItem>>>{
    private int mPage;
    private int mPageSize;
    private long mTimer;

    public GetMyGiftListAction(int page, int pageSize) {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mTimer = timesamp();
    }

    @Override
    public BaseEntity<AbsList<MyGiftItem>> start() throws IOException {
        String md5 = MD5.toMd5(mTimer +"YOUR_SIGN_KEY");
        // The page is sent one-based, so page 0 goes out as 1. The page size is sent unchanged,
        // and neither value is part of the signature.
        return apis().getMyGift(mPage + 1, mPageSize, mTimer, md5).execute().body();
    }
}
