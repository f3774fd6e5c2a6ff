/*
 * Requests the detail of one message. The user id is read from RadishDataLayer at construction,
 * and the message id, user id and timer are signed together.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import android.util.Log;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetMsgDetailAction extends AbsAction<BaseEntity> {

    private long mId;
    private long mTimer;
    private String mUserId;

    public GetMsgDetailAction(long id) {
        mId = id;
        mTimer = timesamp();
        // The user id is read once here, so a later change of user does not affect an action that
        // already exists.
        mUserId = RadishDataLayer.getInstance().getUserProvider().getUser().getUserId();
    }

    @Override
    public BaseEntity start() throws IOException {

        // Concatenating mId, mUserId and mTimer joins them as text, for example 7, "12" and 1000
        // become "7121000", before the key string is appended.
        String md5 = MD5.toMd5(mId+mUserId+mTimer+"YOUR_SIGN_KEY");
        Log.e("yyy",mId+mUserId+mTimer);
        // mUserId must be numeric because it goes through Integer.parseInt. A non-numeric id
        // throws NumberFormatException before any request is sent.
        return apis().messageDetail(mId, Integer.parseInt(mUserId), mTimer, md5).execute().body();
    }
}
