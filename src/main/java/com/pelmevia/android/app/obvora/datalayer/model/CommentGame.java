/*
 * A Game that also records the id of its parent comment, so Comment.getGameMany can select it
 * through the commentId column.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;

public class CommentGame extends Game{

    @Column(name = "commentId")
    String mCommentId;

    public void setCommentId(String mCommentId) {
        this.mCommentId = mCommentId;
    }
}
