/*
 * Loads ActivityModel entries through getActivityList and caches the returned list with SqlInsert.
 * Both paging values come from the no-argument constructor.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetActivityAction extends AbsAction<BaseEntity<AbsList<ActivityModel>>> {
    int mPageSize;
    int mPageIndex;

    /**
     * Only mPageIndex goes into the request. It starts at 0 and, unlike the other list actions, is
     * not shifted by one.
     */
    public GetActivityAction() {
        mPageSize = 5;
        mPageIndex = 0;
    }

    @Override
    public BaseEntity<AbsList<ActivityModel>> start() throws IOException {
        long timer = timesamp();
        String md5 = MD5.toMd5(timer + getKey());
        return apis().getActivityList(mPageIndex, timer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<ActivityModel>> listActionEntity) throws ActionException {
        // Any exception while reading or inserting the list, including a null entity or body, is
        // caught and discarded, so finish does not surface failures. super.finish is not called
        // here.
        try {
            List<ActivityModel> list = listActionEntity.body().getList();
            // The whole list is inserted from offset 0 with flag true.
            new SqlInsert<>(ActivityModel.class).insert(list, 0, true);
        } catch (Exception e) {
        }
    }
}
