/*
 * Sends an applyGet request with an amount and a time string, both fixed at construction, plus a
 * timestamp and an MD5 signature over all three.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * 余额提现
 */
public class ApplyGetAction extends AbsAction<BaseEntity> {
    private String mCalamTime;
    private int mMoney;
    private long mTimer;

    public ApplyGetAction(int money, String calamTime) {
        // The timestamp is taken here rather than in start, so every call to start on one instance
        // signs and sends the same time value.
        mTimer = timesamp();
        mMoney = money;
        mCalamTime = calamTime;
    }

    @Override
    public BaseEntity start() throws IOException {
        // Fields are joined with no separators: money 100, calamTime "7" and timer 1700 give
        // "10071700", followed by the key.
        String md5 = MD5.toMd5(String.valueOf(mMoney) + mCalamTime + String.valueOf(mTimer) +
                "YOUR_SIGN_KEY");
        return apis().applyGet(mMoney, mCalamTime, mTimer, md5).execute().body();
    }

}
