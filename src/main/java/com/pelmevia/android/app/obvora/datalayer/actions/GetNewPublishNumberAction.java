/*
 * Fetches the new-publish count with only a fresh timestamp and its signature, the MD5 of that
 * timestamp followed by the key. finish is left to the base class.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.NewPublishNumber;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetNewPublishNumberAction extends AbsAction<BaseEntity<NewPublishNumber>> {

    public GetNewPublishNumberAction() {
    }

    @Override
    public BaseEntity<NewPublishNumber> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(time + getKey());
        return apis().getNewPublishNumber(time, sign).execute().body();
    }
}
