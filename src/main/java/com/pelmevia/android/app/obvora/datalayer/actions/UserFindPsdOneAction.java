/*
 * Builds the first request of a two-step password reset. Phone and code are signed with a
 * timestamp taken at construction and the shared key, and start() sends them and returns the
 * parsed body.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.FindPsdOneModel;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class UserFindPsdOneAction extends AbsAction<BaseEntity<FindPsdOneModel>> {

    private String mPhone;
    private String mCode;
    private long mTimer;

    public UserFindPsdOneAction(String phone, String code) {
        mPhone = phone;
        mCode = code;
        // Fixed here, so a later or repeated start() reuses this same timestamp in both the
        // request and its signature.
        mTimer = timesamp();
    }

    @Override
    public BaseEntity<FindPsdOneModel> start() throws IOException {
        return apis().findPasswordOne(mPhone, mCode, mTimer, MD5.toMd5(mPhone+mCode+mTimer+getKey())).execute().body();
    }

}
