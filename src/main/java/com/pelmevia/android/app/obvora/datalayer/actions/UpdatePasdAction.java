/*
 * Changes the user's password by sending the old and new passwords with a construction-time
 * timestamp. The MD5 signature covers old password, new password, timestamp and a fixed key
 * string, concatenated in that order.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 编辑或修改密码
 */
public class UpdatePasdAction extends AbsAction<BaseEntity> {

    private String mCode;
    private String mOldPasd;
    private String mNewPasd;
    private long mTimer;


    public UpdatePasdAction( String oldPasd, String newPasd) {
        mOldPasd = oldPasd;
        mNewPasd = newPasd;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        return apis().updatePassword(mOldPasd, mNewPasd, mTimer, MD5.toMd5(mOldPasd + mNewPasd + mTimer + "YOUR_SIGN_KEY")).execute().body();
    }

}
