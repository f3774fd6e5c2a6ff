/*
 * Replies to a comment, addressed to another user by id. The comment id, addressed user id and
 * text are all sent, but the MD5 signature covers only the comment id, the timestamp and getKey().
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;

import java.io.IOException;

/**
 * Description : 游戏/攻略 回复评论
 */
public class ReplyCommentAction extends SimpleAction {

    String mAtUserId;
    String mContent;
    String mCommentId;

    public ReplyCommentAction(String commentId,String atUserId, String content) {
        mCommentId = commentId;
        mAtUserId = atUserId;
        mContent = content;
    }

    @Override
    public BaseEntity start() throws IOException {
        // The timestamp is taken on each start() call rather than at construction.
        long time = timesamp();
        String sign = MD5.toMd5(mCommentId + time + getKey());
        return apis().replyComment(mCommentId, mAtUserId, mContent, time, sign).execute().body();
    }
}
