/*
 * Fetches one gift's details. The constructor captures the id and a timesamp() value, and start()
 * signs the request with both, runs the getGiftInfo call and returns its body.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GiftInfo;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetGiftInfoAction extends AbsAction<BaseEntity<GiftInfo>> {
    private String mGiftId;
    private long mTimer;

    public GetGiftInfoAction(String id) {
        this.mGiftId = id;
        this.mTimer = timesamp();
    }

    @Override
    public BaseEntity<GiftInfo> start() throws IOException {
        // The signature is the MD5 of the id, the timer and the key string joined in that order.
        // The same mTimer value is also sent as its own argument.
        String md5 = MD5.toMd5(mGiftId + mTimer + "YOUR_SIGN_KEY");
        return apis().getGiftInfo(mGiftId, mTimer, md5).execute().body();
    }

}
