/*
 * Requests one page through taskInfoList, signing only the timer captured in the constructor. The
 * response is returned unchanged and nothing is written locally.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.TaskMyList;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetMyTaskList extends AbsAction<BaseEntity<AbsList<TaskMyList>>> {

    private int mPage;
    private int mPageSize;
    private long mTimer;

    public GetMyTaskList(int page, int pageSize) {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mTimer = timesamp();
    }

    @Override
    public BaseEntity<AbsList<TaskMyList>> start() throws IOException {

        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        // The size comes before the page in this call, and the page is one-based. For example,
        // mPage 2 is sent as 3.
        return apis().taskInfoList(mPageSize, mPage + 1,mTimer,md5).execute().body();
    }

}
