/*
 * Binds a game entry of a task from the JSON keys image, name and url into fields with other
 * names, which are read through m-prefixed getters.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A game that a task asks the user to play.
 */
public class TaskGameList implements Serializable {

    @JsonProperty("image")
    String mImageUrl;

    @JsonProperty("name")
    String mName;

    @JsonProperty("url")
    String mPlayUrl;

    public String getmImageUrl() {
        return mImageUrl;
    }

    public String getmName() {
        return mName;
    }

    public String getmPlayUrl() {
        return mPlayUrl;
    }
}
