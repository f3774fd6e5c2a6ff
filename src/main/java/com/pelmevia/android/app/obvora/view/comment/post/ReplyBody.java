/*
 * Serializable holder for the target of a reply: the id of the comment being answered plus the id
 * and name of the mentioned user. Fields are only set and read through plain accessors, with no
 * checks.
 */
package com.pelmevia.android.app.obvora.view.comment.post;

import java.io.Serializable;

public class ReplyBody implements Serializable{

    String mAtUserId;

    String mAtUserName;

    String mCommentId;

    public void setCommentId(String mCommentId) {
        this.mCommentId = mCommentId;
    }

    public void setAtUserId(String atId) {
        this.mAtUserId = atId;
    }

    public void setAtUserName(String atName) {
        this.mAtUserName = atName;
    }

    public String getAtUserId() {
        return mAtUserId;
    }

    public String getAtUserName() {
        return mAtUserName;
    }

    public String getCommentId() {
        return mCommentId;
    }
}
