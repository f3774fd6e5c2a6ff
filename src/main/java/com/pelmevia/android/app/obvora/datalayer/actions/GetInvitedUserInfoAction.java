/*
 * Loads one page of invited users and caches it. The constructor fixes the page, the page size and
 * a timesamp() value. start() signs the timer and requests page mPage + 1. finish() inserts a
 * non-null list at the offset of its page, with no where clause.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.InvitedUserInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetInvitedUserInfoAction extends AbsAction<BaseEntity<AbsList<InvitedUserInfo>>> {

    private int mPageSize;
    private int mPage;
    private long mTimer;

    /**
     * The arguments are page size first and then page, which is the reverse of the order used by
     * most sibling actions.
     */
    public GetInvitedUserInfoAction( int pageSize, int page) {
        this.mPage = page;
        this.mPageSize = pageSize;
        this.mTimer = timesamp();
    }

    @Override
    public void finish(BaseEntity<AbsList<InvitedUserInfo>> listActionEntity) throws ActionException {
        super.finish(listActionEntity);
        List<InvitedUserInfo> list = listActionEntity.body().getList();

        // A null list is skipped and nothing is written. An empty list still goes to insert.
        if (list !=null) {
            SqlInsert<InvitedUserInfo> dataOperator = new SqlInsert<>(InvitedUserInfo.class, null);
            // For example, page 1 with a size of 20 writes from row 20.
            dataOperator.insert(list, mPage * mPageSize, true);
        }
    }

    @Override
    public BaseEntity<AbsList<InvitedUserInfo>> start() throws IOException {

        String md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        return apis().getInvitedUserInfo(mPage + 1, mPageSize, mTimer, md5).execute().body();
    }

}
