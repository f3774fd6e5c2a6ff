/*
 * Fetches the FloatInfoModel for one game id, signed over the game id, the timestamp from
 * construction and a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.FloatInfoModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetFloatInfoAction  extends AbsAction<BaseEntity<FloatInfoModel>> {

    private long mTimer = timesamp();

    private String mGameId;

    public GetFloatInfoAction( String gameId) {
        mGameId = gameId;
    }

    @Override
    public BaseEntity<FloatInfoModel> start() throws IOException {

        // These are joined by string concatenation, so the game id and the timestamp digits meet
        // with no separator before hashing.
        String sign = MD5.toMd5(mGameId + String.valueOf(mTimer) + "YOUR_MD5_KEY");
        return apis().getFloatInfo(mGameId, mTimer,sign).execute().body();

    }
}
