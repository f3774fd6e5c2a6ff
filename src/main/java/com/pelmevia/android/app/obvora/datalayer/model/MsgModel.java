/*
 * Binds one reply from JSON by snake_case keys and keeps every field as a column of the AbsModel
 * table. mFromMsgId has no JSON key and is filled only through setFromMsgId.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One reply in a conversation. fromMsgId is set locally: the post it belongs to.
 */
public class MsgModel extends AbsModel {

    @Column
    @JsonProperty("comment_id")
    String comment_id;

    @Column
    @JsonProperty("user_id")
    String user_id;

    @Column
    @JsonProperty("user_nickname")
    String user_nickname;

    @Column
    @JsonProperty("user_avatar")
    String user_avatar;

    @Column
    @JsonProperty("content")
    String content;

    @Column
    @JsonProperty("add_time")
    String add_time;

    /**
     * The column is named fromMsgId while the Java field keeps its m prefix, so queries on this
     * value use fromMsgId, not mFromMsgId.
     */
    @Column(name = "fromMsgId")
    String mFromMsgId;

    public String getComment_id() {
        return comment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setFromMsgId(String mFromMsgId) {
        this.mFromMsgId = mFromMsgId;
    }
}
