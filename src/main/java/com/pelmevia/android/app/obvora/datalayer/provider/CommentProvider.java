package com.pelmevia.android.app.obvora.datalayer.provider;

import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlSelect;

import java.util.List;

/**
 * Changes to cached comments.
 */
public class CommentProvider {

    /**
     * The user liked the comment: every cached copy shows it liked, with the new count.
     */
    public void upLike(String commentId, int likes) {
        List<Comment> comments = new SqlSelect<>(Comment.class,
                new Where("mCommentId=?", new String[]{commentId})).select();
        for (int i = 0; comments != null && i < comments.size(); i++) {
            comments.get(i).setmIsLike(1);
            comments.get(i).setLikeCount(likes);
            comments.get(i).save();
        }
    }
}
