package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One entry of the user's points log. mark is set locally: 1 on the entry that carries the list title.
 */
public class TaskMyList implements Serializable {

    @JsonProperty("title")
    String mTitle;

    @JsonProperty("integral")
    String mIntegral;

    @JsonProperty("add_time")
    String mAddTime;

    int mMark;

    public String getTitle() {
        return mTitle;
    }

    public String getIntegral() {
        return mIntegral;
    }

    public String getAddTime() {
        return mAddTime;
    }

    public int getMark() {
        return mMark;
    }

    public void setMark(int mMark) {
        this.mMark = mMark;
    }
}
