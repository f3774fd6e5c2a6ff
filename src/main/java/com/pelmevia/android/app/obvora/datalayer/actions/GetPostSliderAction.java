/*
 * Fetches the post slider list, signed by an MD5 of a fresh timestamp and the key. finish runs the
 * base class finish, then writes the returned list through a SqlInsert with no where scope,
 * starting at row 0.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.PostSlider;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.util.List;

public class GetPostSliderAction extends AbsAction<BaseEntity<List<PostSlider>>> {

    @Override
    public BaseEntity<List<PostSlider>> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().getPostSlider(time, sign).execute().body();
    }

    @Override
    public void finish(BaseEntity<List<PostSlider>> listBaseEntity) throws ActionException {
        super.finish(listBaseEntity);
        SqlInsert<PostSlider> dataOperator = new SqlInsert<>(PostSlider.class);
        // Unlike GetSliderAction, no type is stamped on the rows and no where scope is passed.
        dataOperator.insert(listBaseEntity.body(), 0, true);
    }
}
