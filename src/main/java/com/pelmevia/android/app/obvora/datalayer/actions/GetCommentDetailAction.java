/*
 * Loads one page of replies for a comment. In finish, it tags each reply with that comment id and
 * writes the page into the local store at an offset of page index times page size. The
 * where-clause limits the insert to that comment.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReply;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class GetCommentDetailAction extends AbsAction<BaseEntity<AbsList<CommentReply>>> implements Serializable{
    String mCommentId;
    int mNumber;
    int mPageIndex;

    public GetCommentDetailAction(String commentId, int pageIndex, int number) {
        mCommentId = commentId;
        mNumber = number;
        mPageIndex = pageIndex;
    }

    @Override
    public BaseEntity<AbsList<CommentReply>> start() throws IOException {
        long timer = timesamp();
        String md5 = MD5.toMd5(mCommentId + timer + getKey());

        // Unlike the list actions that add one, mPageIndex is sent unchanged. Only the comment id,
        // timer and key are signed.
        return apis().getCommentDetail(mCommentId, mPageIndex, mNumber, timer, md5).execute().body();
    }

    @Override
    public void finish(BaseEntity<AbsList<CommentReply>> replyList) throws ActionException {
        super.finish(replyList);
        SqlInsert<CommentReply> dataOperator = new SqlInsert<CommentReply>(CommentReply.class, WhereProvider.onCommentId(mCommentId));
        List<CommentReply> replys = replyList.body().getList();
        // The null check in the loop condition skips tagging when the body has no list. Each reply
        // gets mCommentId, so stored rows carry the same id that the WhereProvider.onCommentId
        // clause filters on.
        for (int i = 0; replys != null && i < replys.size(); i++) {
            replys.get(i).setCommentId(mCommentId);
        }
        // The offset is mPageIndex * mNumber, so page 2 with 10 per page inserts starting at 20. A
        // null list is still passed to insert.
        dataOperator.insert(replys,mPageIndex*mNumber, true);
    }
}
