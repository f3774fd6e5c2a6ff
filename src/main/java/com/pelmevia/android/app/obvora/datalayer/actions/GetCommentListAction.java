/*
 * Pages through comments for a subject and caches them locally. start() signs and sends the
 * request. finish() takes the parsed page, stamps each comment and its replies with the ids they
 * belong under, and writes replies, the first attached game and then the comments into local
 * tables. The constructor that was used decides, through flag, whether the request carries the
 * game id.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.actions.base.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.CommentGame;
import com.pelmevia.android.app.obvora.datalayer.model.CommentReplyItem;
import com.pelmevia.android.app.obvora.datalayer.tools.MD5;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.datalayer.exception.ActionException;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class GetCommentListAction extends AbsAction<BaseEntity<AbsList<Comment>>> implements Serializable{

    String mGameId;
    String mType;
    int mPageIndex;
    int mPageSize;
    String mSource = null;
    int mHasPhoto;
    /**
     * Only the six-argument constructor sets this to 1, and start() then sends a null game id. The
     * four-argument form leaves it at 0, which sends mGameId with a null source and a photo filter
     * of 0.
     */
    int flag = 0;

    public GetCommentListAction(int pageIndex, int pageSize,int hasPhoto,String gameId, String type, String source) {
        mHasPhoto=hasPhoto;
        mPageSize = pageSize;
        mPageIndex = pageIndex;
        mGameId = gameId;
        mType = type;
        mSource = source;
        flag = 1;
    }
    public GetCommentListAction(int pageIndex, int pageSize,String gameId, String type) {
        mPageSize = pageSize;
        mPageIndex = pageIndex;
        mGameId = gameId;
        mType = type;
    }

    @Override
    public void finish(BaseEntity<AbsList<Comment>> absListBaseEntity) throws ActionException {
        super.finish(absListBaseEntity);
        List<Comment> coms = absListBaseEntity.body().getList();
        // The null check is in the loop condition, so a page with no list skips the per-comment
        // work. Each comment gets this action's type and game id, the same subject the final
        // insert stores the page under.
        for (int i = 0; coms != null && i < coms.size(); i++) {
            coms.get(i).setCommentType(mType);
            coms.get(i).setGameId(mGameId);
            List<CommentReplyItem> commentReplyModels = coms.get(i).getCommentItems();
            // Each reply gets its parent's comment id, which matches the onCommentId condition it
            // is inserted under below.
            for (int j = 0; commentReplyModels != null && j<commentReplyModels.size(); j++) {
                commentReplyModels.get(j).setCommentId(coms.get(i).getCommentId());
            }
            String mCommentId = coms.get(i).getCommentId();
            // Replies are written per comment, under that comment's id, starting at position 0.
            new SqlInsert<CommentReplyItem>(CommentReplyItem.class,
                    WhereProvider.onCommentId(mCommentId))
                    .insert(commentReplyModels, 0, true);
            // getGameList() may be null or empty, and get(0) then throws; any exception in this
            // block skips only that comment's game, and the comment itself is still stored after
            // the loop.
            try {
                CommentGame commentGame = coms.get(i).getGameList().get(0);
                commentGame.setCommentId(mCommentId);
                new SqlInsert<CommentGame>(CommentGame.class,
                        WhereProvider.onCommentId(mCommentId)).insert(commentGame,
                        true);
            } catch (Exception e){
                // a comment may have no game attached
            }
        }
        // The whole page is stored under the type and game id, starting at mPageIndex * mPageSize.
        // For example, page index 2 with size 20 starts at position 40, after the 40 rows of pages
        // 0 and 1.
        new SqlInsert<Comment>(Comment.class, WhereProvider.onSubject(mType, mGameId)).insert(coms, mPageIndex * mPageSize, true);
    }

    @Override
    public BaseEntity<AbsList<Comment>> start() throws IOException {

        // A fresh timestamp is taken on each call; the sign is the MD5 of its decimal digits
        // followed by getKey().
        long timer = timesamp();
        String sign = MD5.toMd5(timer + getKey());
        if(flag==1) {
            // The zero-based page index goes out as a one-based page number, so index 0 asks for
            // page 1.
            return apis().getCommentList(mType, null,mSource,mHasPhoto, mPageIndex + 1, mPageSize, timer, sign).execute().body();
        }else{
            return apis()
                    .getCommentList(mType, mGameId,mSource,mHasPhoto, mPageIndex + 1,mPageSize, timer,sign)
                    .execute().body();
        }
    }
}
