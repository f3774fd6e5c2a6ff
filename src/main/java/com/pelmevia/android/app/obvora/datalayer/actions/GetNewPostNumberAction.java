/*
 * Asks the server for an unread count for one id. The type is always Comment.Type.GAME. The
 * signature is the MD5 of type, id, timestamp and key joined in that order, the same values the
 * call sends.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.UnReadNumber;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

public class GetNewPostNumberAction extends AbsAction<BaseEntity<UnReadNumber>> {

    /**
     * Never reassigned, so every request from this class carries the game type.
     */
    String mType = Comment.Type.GAME;
    String mId;

    public GetNewPostNumberAction(String id) {
        mId = id;
    }

    @Override
    public BaseEntity<UnReadNumber> start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(mType + mId + time + getKey());
        return apis().getNewPostNumber(mType, mId, time, sign).execute().body();
    }
}
