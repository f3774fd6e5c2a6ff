/*
 * Fetches the full list of game types and, in finish(), writes it into its table from position 0
 * with no filtering condition.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetGameTypeAction extends AbsAction<BaseEntity<List<GameType>>> {
    @Override
    public BaseEntity<List<GameType>> start() throws IOException {
        long timer = timesamp();
        // With no paging or ids, only the per-call timestamp and getKey() are signed.
        String sign = MD5.toMd5(timer + getKey());
        return apis().getGameTypeList(timer, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<GameType>> listBaseEntity) throws ActionException {
        super.finish(listBaseEntity);
        // The body is a plain List and goes into the insert directly.
        new SqlInsert<GameType>(GameType.class).insert(listBaseEntity.body(),0,true);
    }
}
