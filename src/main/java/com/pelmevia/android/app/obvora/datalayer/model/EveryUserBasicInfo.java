/*
 * Serializable profile card of another user, bound by Jackson from its JSON keys.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Public card of a user.
 */
public class EveryUserBasicInfo implements Serializable {

    @JsonProperty("avatar")
    String avatar;

    @JsonProperty("nickname")
    String nickname;

    /**
     * user_rank is kept as a string, not a number.
     */
    @JsonProperty("user_rank")
    String user_rank;

    /**
     * The two bonus values are ints, so a missing key reads as 0 rather than null.
     */
    @JsonProperty("user_leiji_bonus")
    int user_leiji_bonus;

    @JsonProperty("next_level_bonus")
    int next_level_bonus;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_rank() {
        return user_rank;
    }

    public int getUser_leiji_bonus() {
        return user_leiji_bonus;
    }

    public int getNext_level_bonus() {
        return next_level_bonus;
    }
}
