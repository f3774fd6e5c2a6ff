/*
 * Requests the code for one gift id, signing the gift id with a timestamp captured at construction
 * and a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;

import java.io.IOException;

/**
 * Raw AbsAction, so start() returns ActionEntity.
 */
public class GetGiftCode extends AbsAction {

    private String mGiftId;

    private long mTimer ;

    public GetGiftCode(String giftId) {
        mGiftId = giftId;
        mTimer = timesamp();
    }

    @Override
    public ActionEntity start() throws IOException {
        // The gift id, timestamp digits and key are joined with no separator before hashing, and
        // the same timestamp is sent alongside the sign.
        String sign = MD5.toMd5(mGiftId + String.valueOf(mTimer)+ "YOUR_MD5_KEY");
        return apis().giftGet(mGiftId,mTimer,sign).execute().body();
    }
}
