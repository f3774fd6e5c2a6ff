package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Count of new posts on a game.
 */
public class UnReadNumber implements Serializable {

    @JsonProperty("new_post_number")
    int mNewPostNumber;

    public int getNewPostNumber() {
        return mNewPostNumber;
    }
}
