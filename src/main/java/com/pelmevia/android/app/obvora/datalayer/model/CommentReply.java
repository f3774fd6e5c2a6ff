/*
 * Reply to a comment, parsed from JSON and stored as a row. It holds the replying user, the user
 * being replied to (the at_user keys), the time and the text. The JSON key comment_id fills
 * mReplayId, saved as the column replayId. mCommentId has no JSON mapping and must be set through
 * setCommentId. Comment.getMany filters stored replies by that commentId column, so a reply saved
 * without it is never returned there.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CommentReply extends AbsModel{

    @Column(name = "replayId")
    @JsonProperty("comment_id")
    String mReplayId;

    @Column
    @JsonProperty("user_id")
    String mUserId;

    @Column
    @JsonProperty("user_nickname")
    String mUserNickName;

    @Column
    @JsonProperty("user_avatar")
    String mUserAvatar;

    @Column
    @JsonProperty("at_user_id")
    String mAtUserId;

    @Column
    @JsonProperty("at_user_nickname")
    String mAtUserNickName;

    @Column
    @JsonProperty("at_user_avatar")
    String mAtUserAvatar;

    @Column
    @JsonProperty("add_time")
    String mAddTime;

    @Column
    @JsonProperty("content")
    String mContent;

    /**
     * This links the reply to its parent comment. Its value comes only from setCommentId.
     */
    @Column(name = "commentId")
    String mCommentId;

    public String getUserId() {
        return mUserId;
    }

    public String getUserNickName() {
        return mUserNickName;
    }

    public String getReplayId() {
        return mReplayId;
    }

    public String getAtUserId() {
        return mAtUserId;
    }

    public void setCommentId(String commentId) {
        mCommentId = commentId;
    }

    public String getAtUserNickName() {
        return mAtUserNickName;
    }

    public String getAddTime() {
        return mAddTime;
    }

    public String getUserAvatar() {
        return mUserAvatar;
    }

    public String getContent() {
        return mContent;
    }

    public String getCommentId() {
        return mCommentId;
    }
}
