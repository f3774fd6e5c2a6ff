/*
 * Sends a deleteMsg request for an id string and, optionally, comment ids, using a timestamp
 * captured at construction.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * 删除信息
 */
public class DeleteMsgAction extends AbsAction<BaseEntity> {

    private String mIds;
    private long mTimer;
    String mCommentIds;

    /**
     * This constructor leaves mCommentIds null.
     */
    public DeleteMsgAction(String ids) {
        mIds = ids;
        mTimer = timesamp();
    }

    public DeleteMsgAction(String ids, String commentIds) {
        mIds = ids;
        mCommentIds = commentIds;
        mTimer = timesamp();
    }

    @Override
    public BaseEntity start() throws IOException {
        // Comment ids are never signed. When mIds is null, the signature drops it, covering timer
        // plus key instead of the text "null" that concatenation would give.
        String md5 = MD5.toMd5(mIds + mTimer + "YOUR_SIGN_KEY");
        if (mIds == null) {
            md5 = MD5.toMd5(mTimer + "YOUR_SIGN_KEY");
        }
        return apis().deleteMsg(mIds, mCommentIds, mTimer, md5).execute().body();
    }
}
