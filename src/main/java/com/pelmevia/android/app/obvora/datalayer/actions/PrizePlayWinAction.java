/*
 * Submits a winner's delivery details for an award. Name, phone, address and QQ are sent alongside
 * the award id, but only the award id and the construction-time timestamp enter the MD5 signature,
 * followed by a fixed key string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 娃娃机 中奖
 */
public class PrizePlayWinAction extends AbsAction<BaseEntity> {

    private String mAwardid;
    private String mName;
    private String mPhone;
    private String mAddress;
    private String mQQ;
    private long mTimer;


    /**
     * The constructor takes phone before name, while prizeWin receives name before phone; callers
     * must follow this constructor order.
     */
    public PrizePlayWinAction(String awardid, String phone, String name, String address, String qq) {
        mAwardid = awardid;
        mPhone = phone;
        mName = name;
        mAddress = address;
        mQQ = qq;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        String sign = MD5.toMd5(mAwardid + String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().prizeWin(mAwardid, mName, mPhone, mAddress, mQQ, mTimer, sign).execute().body();
    }

}
