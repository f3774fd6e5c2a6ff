/*
 * Fetches the detail of one item by id and stores it locally. start() signs the id with a
 * timesamp() value taken at call time and calls getGirlInfo. finish() then inserts the returned
 * body into the NewItemInfo table, scoped by WhereProvider.newsInfo(mId).
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.NewItemInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public class GetGirlDetailAction extends AbsAction<BaseEntity<NewItemInfo>> {
    private String mId ;

    public GetGirlDetailAction( String id) {
        mId= id ;

    }

    @Override
    public void finish(BaseEntity<NewItemInfo> newItemInfoEntity) throws ActionException {
        super.finish(newItemInfoEntity);
        // The where clause ties the stored row to mId, so the insert works on the row for this id
        // only.
        SqlInsert dataOperator = new SqlInsert(NewItemInfo.class, WhereProvider.newsInfo(mId));
        dataOperator.insert(newItemInfoEntity.body(), true);
    }

    @Override
    public BaseEntity<NewItemInfo> start() throws IOException {
        // The timer is read inside start() rather than in the constructor, so each call of start()
        // signs with a value obtained at that moment.
        long timer = timesamp();
        String md5 = MD5.toMd5(mId + String.valueOf(timer)+"YOUR_SIGN_KEY");
        return apis().getGirlInfo(mId,timer,md5).execute().body();
    }
}
