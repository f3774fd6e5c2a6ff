/*
 * Event object holding one comment id string, set in the constructor and read through
 * getCommentId.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 给一条评论点赞.
 */
public class LikeEvent {

    String mCommentId;

    public LikeEvent(String commentId) {
        this.mCommentId = commentId;
    }

    public String getCommentId() {
        return mCommentId;
    }
}
