/*
 * Loads one page of items of a given type through getNewItemList and caches it. start() signs a
 * timer taken per call and sends the page one-based. finish() sets mType on each item so the rows
 * match the WhereProvider.type(mType) clause. It then inserts the page at offset mPageIndex *
 * mPageSize.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetNewItems2ListAction extends AbsAction<BaseEntity<AbsList<NewItem>>> {
    int mType;
    int mPageIndex;
    int mPageSize;

    /**
     * The parameters are page, size and type, in that order, while the fields are assigned in a
     * different order.
     */
    public GetNewItems2ListAction(int page, int pageSize, int type) {
        this.mPageSize = pageSize;
        this.mPageIndex = page;
        this.mType = type;
    }

    @Override
    public void finish(BaseEntity<AbsList<NewItem>> listActionEntity) throws ActionException {
        super.finish(listActionEntity);
        List<NewItem> list = listActionEntity.body().getList();

        // Without this tag the stored rows would not carry the type used by the where clause on
        // the insert.
        for (NewItem aNewItem : list) {
            aNewItem.setType(mType);
        }

        SqlInsert<NewItem> dataOperator = new SqlInsert<>(NewItem.class, WhereProvider.type(mType));

        // For example, page 1 with a size of 15 writes from row 15, while the server was asked for
        // page 2.
        dataOperator.insert(list, mPageIndex * mPageSize, true);
    }

    @Override
    public BaseEntity<AbsList<NewItem>> start() throws IOException {
        final long timer = timesamp();
        // Only the timer and the key string are hashed. The type and paging values are sent
        // without being part of the signature.
        final String md5 = MD5.toMd5(timer+"YOUR_SIGN_KEY");
        return apis().getNewItemList( mType,mPageIndex + 1, mPageSize,timer, md5).execute().body();
    }
}
