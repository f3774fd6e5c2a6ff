package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Counts of items published since the user last looked, per community section.
 */
public class NewPublishNumber implements Serializable {

    @JsonProperty("game_activity")
    public int mGameActivity;

    @JsonProperty("platform_activity")
    public int mPlatformActivity;

    @JsonProperty("girl")
    public int mGirl;

    @JsonProperty("joke")
    public int mJoke;

    @JsonProperty("ymdq")
    public int mYmdq;
}
