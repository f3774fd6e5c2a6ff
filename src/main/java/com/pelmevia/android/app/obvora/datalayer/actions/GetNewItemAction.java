/*
 * Fetches a fixed first page of up to 20 items of one type and writes it to the local table for
 * that type. start() signs a timer taken per call. finish() tags each item with mType and inserts
 * the list at offset 0, scoped by WhereProvider.type(mType).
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

@Deprecated
public class GetNewItemAction extends AbsAction<BaseEntity<AbsList<NewItem>>> {
    int mType;

    public GetNewItemAction(int type) {
        this.mType = type;
    }

    @Override
    public void finish(BaseEntity<AbsList<NewItem>> listActionEntity) throws ActionException {
        super.finish(listActionEntity);
        List<NewItem> list = listActionEntity.body().getList();

        // Each item gets mType so the stored rows match the type where clause used for the insert.
        for (NewItem aNewItem : list) {
            aNewItem.setType(mType);
        }

        // The offset is always 0 because start() only ever requests page 1.
        new SqlInsert<>(NewItem.class, WhereProvider.type(mType)).insert(list, 0, true);
    }

    @Override
    public BaseEntity<AbsList<NewItem>> start() throws IOException {
        final long timer = timesamp();
        final String md5 = MD5.toMd5(timer+"YOUR_SIGN_KEY");
        // Page 1, size 20 and a fourth argument of 1 are fixed values. GetNewItemsListAction calls
        // the same endpoint with 0 in that fourth position.
        return apis().getGirlList(mType, 1, 20,1,timer, md5).execute().body();
    }
}
