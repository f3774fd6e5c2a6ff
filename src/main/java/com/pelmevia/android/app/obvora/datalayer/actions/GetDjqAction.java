/*
 * Fetches one page of DjqModel entries as an AbcsList, signing with a timestamp captured in the
 * constructor and a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbcsList;
import com.pelmevia.android.app.obvora.datalayer.model.DjqModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetDjqAction extends AbsAction<BaseEntity<AbcsList<DjqModel>>> {
    private int mPage;
    private int mPageSize;

    private long mTimer ;

    public GetDjqAction(int page, int pageSize) {
        mPage = page;
        mPageSize = pageSize;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<AbcsList<DjqModel>> start() throws IOException {

        String sign = MD5.toMd5(mTimer + "YOUR_MD5_KEY");
        // The page size is the first argument and the page number the second; the page goes out as
        // mPage + 1.
        return apis().getDjqList(mPageSize,mPage + 1,mTimer,sign).execute().body();
    }
}
