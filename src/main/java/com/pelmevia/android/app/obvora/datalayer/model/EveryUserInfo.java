/*
 * Jackson-bound page of another user, holding the card, a page of played games and the totalRows
 * count.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Another user's page: the card and the games played.
 */
public class EveryUserInfo implements Serializable {

    @JsonProperty("user_info")
    EveryUserBasicInfo user_info;

    /**
     * This is null, not empty, when the key is absent, and totalRows then reads 0.
     */
    @JsonProperty("play_game_list")
    List<EveryUserGListInfo> play_game_list;

    @JsonProperty("totalRows")
    int totalRows;

    public EveryUserBasicInfo getUser_info() {
        return user_info;
    }

    public List<EveryUserGListInfo> getPlay_game_list() {
        return play_game_list;
    }

    public int getTotalRows() {
        return totalRows;
    }
}
