/*
 * Fetches a single remind item, signed by an MD5 of a fresh timestamp and the key, and stores it
 * with the single-object form of SqlInsert.insert.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.RemindItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;

public class GetRemindAction extends SimpleAction<RemindItem> {

    @Override
    public BaseEntity<RemindItem> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().getRemindItem(time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<RemindItem> remindItemBaseEntity) throws ActionException {
        // finish here does not call super.finish, so only the insert runs.
        SqlInsert<RemindItem> dataOperator = new SqlInsert<>(RemindItem.class);
        dataOperator.insert(remindItemBaseEntity.body(), true);
    }
}
