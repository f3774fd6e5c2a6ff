/*
 * Sends a cplStart request carrying only a timestamp taken at construction and its MD5 signature.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * cpl 开始
 */
public class CplStartAction extends AbsAction<BaseEntity> {
    private long mTimer;

    public CplStartAction() {
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        // With no other parameters, the signed string is just the timer digits followed by the
        // key.
        String md5 = MD5.toMd5(String.valueOf(mTimer) + "YOUR_SIGN_KEY");
        return apis().cplStart(mTimer, md5).execute().body();
    }
}
