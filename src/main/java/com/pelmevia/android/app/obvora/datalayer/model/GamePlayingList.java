/*
 * Jackson target for a paged response: "totalRows" fills the total count and "list" the entries.
 * The two list getters return the same reference.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GamePlayingList {
    @JsonProperty("totalRows")
    int mTotalCount;

    public int getTotalCount() {
        return mTotalCount;
    }

    @JsonProperty("list")
    List<GamePlaying> mGamePlayingList;

    public List<GamePlaying> getGamePlayingList() {
        return mGamePlayingList;
    }

    public List<GamePlaying> getmGamePlayingList() {
        return mGamePlayingList;
    }
}
