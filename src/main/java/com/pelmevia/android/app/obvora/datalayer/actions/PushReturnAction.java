/*
 * Reports that a push message came back to the app, sending the user id and the push id. The
 * signature covers only the push id and the construction-time timestamp followed by a fixed key
 * string, not the user id.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 *  推送返回数据统计
 */
public class PushReturnAction extends AbsAction<BaseEntity> {

    private long mTimer;
    private String mUserid ;
    private String mPushid  ;


    public PushReturnAction(String userid , String pushid) {
        mTimer = timesamp();
        mUserid = userid ;
        mPushid = pushid  ;
    }

    @Override
    public BaseEntity start() throws IOException {
        String sign = MD5.toMd5(mPushid + String.valueOf(mTimer) + "YOUR_SIGN_KEY");

        return apis().pushReturn(mUserid  , mPushid , mTimer, sign).execute().body();
    }

}
