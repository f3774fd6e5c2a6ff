/*
 * Event object holding one comment type string, set in the constructor and read through getType.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 请求发表评论, type 为评论类型.
 */
public class PostCommentEvent {

    String mType;

    public PostCommentEvent(String type) {
        this.mType = type;
    }

    public String getType() {
        return mType;
    }
}
