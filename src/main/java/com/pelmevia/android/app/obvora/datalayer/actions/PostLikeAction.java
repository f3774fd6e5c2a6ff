/*
 * Sends a like for one comment, signing the request with the MD5 of the comment id, a fresh
 * timestamp and getKey() concatenated in that order.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;

import java.io.IOException;

/**
 * Description : 赞
 */
public class PostLikeAction extends SimpleAction {

    String mCommentId;


    public PostLikeAction(String commentId) {
        mCommentId = commentId;
    }

    @Override
    public ActionEntity start() throws IOException {
        long time = timesamp();
        String sign = MD5.toMd5(mCommentId + time + getKey());
        return apis().postLike(mCommentId, time, sign).execute().body();
    }
}
