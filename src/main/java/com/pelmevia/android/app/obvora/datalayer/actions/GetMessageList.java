/*
 * Requests one page of messages through messageList2, signing only the timer captured at
 * construction. The response body is returned and nothing is written to the local database.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.MsgListModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetMessageList extends AbsAction<BaseEntity<AbsList<MsgListModel>>> {

    private int mPage;
    private int mPageSize;
    private long mTimer;

    public GetMessageList(int page, int pageSize) {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mTimer = timesamp();
    }

    @Override
    public BaseEntity<AbsList<MsgListModel>> start() throws IOException {
        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        // messageList2 takes the size before the page, and the page is sent one-based, so mPage 0
        // goes out as 1.
        return apis().messageList2(mPageSize,mPage + 1,mTimer,md5).execute().body();
    }
}
