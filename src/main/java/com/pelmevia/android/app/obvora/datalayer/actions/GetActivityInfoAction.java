/*
 * Fetches details for one activity id. Once the base finish succeeds, it stores them locally under
 * a where-clause built from that id.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public class GetActivityInfoAction extends AbsAction<BaseEntity<ActivityInfo>> {
    private String mActivityId;
    private long mTimer;

    public GetActivityInfoAction(String activityId) {
        mActivityId = activityId;
        // The timestamp is fixed here, so start signs the same time whenever it runs on this
        // instance.
        mTimer = timesamp();
    }


    @Override
    public void finish(BaseEntity<ActivityInfo> activityInfoEntity) throws ActionException {
        super.finish(activityInfoEntity);
        // The where-clause from WhereProvider.activityInfo scopes this insert to mActivityId, so
        // details for different ids are written under separate conditions.
        SqlInsert<ActivityInfo> sqlInsert = new SqlInsert<>(ActivityInfo.class, WhereProvider.activityInfo(mActivityId));
        sqlInsert.insert(activityInfoEntity.body(), true);
    }

    @Override
    public BaseEntity<ActivityInfo> start() throws IOException {
        // The signature covers the id, the construction time and the key, in that order.
        String md5 = MD5.toMd5(mActivityId + mTimer + "YOUR_SIGN_KEY");
        return apis().getActivityInfo(mActivityId, mTimer, md5).execute().body();
    }
}
