/*
 * Plain JSON holder for a list of text lines and an interval_time value. It is not a database
 * model.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Barrage {

    @JsonProperty("list")
    List<String> mList;

    /**
     * The value stays 0 when interval_time is absent.
     */
    @JsonProperty("interval_time")
    int mInterval;


    public List<String> getList() {
        return mList;
    }

    public int getInterval() {
        return mInterval;
    }
}
