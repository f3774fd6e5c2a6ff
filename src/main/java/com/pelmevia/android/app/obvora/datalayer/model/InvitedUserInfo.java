/*
 * Invited-user record bound by Jackson from user_id, nickname, avatar and add_time, each also a
 * @Column for the AbsModel database layer.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user invited by the current user.
 */
public class InvitedUserInfo extends AbsModel {

    @Column
    @JsonProperty("user_id")
    String user_id;

    @Column
    @JsonProperty("nickname")
    String nickname;

    @Column
    @JsonProperty("avatar")
    String avatar;

    /**
     * add_time stays an unparsed string; no date handling happens in this model.
     */
    @Column
    @JsonProperty("add_time")
    String add_time;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAdd_time() {
        return add_time;
    }
}
