/*
 * Requests a phone code for a number and type. The timestamp is taken once in the constructor, so
 * every start call on one instance sends the same timestamp and the same signature: the MD5 of
 * phone, timestamp and a fixed string.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetPhoneCodeAction extends AbsAction<BaseEntity> {

    private String mPhone;
    private long mTimer;
    private int mType;

    public GetPhoneCodeAction(String phone, int type) {
        mPhone = phone;
        mTimer = timesamp();
        mType = type;
    }
    @Override
    public BaseEntity start() throws IOException {

        return apis().getPhoneCode(mPhone, mTimer, mType, MD5.toMd5(mPhone + mTimer + "YOUR_API_SECRET")).execute().body();
    }
}
