/*
 * Coin spending record that Jackson fills from JSON; its three string fields are also marked
 * @Column for the AbsModel database layer.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One spending of coins.
 */
public class ConsumeInfo extends AbsModel {

    @Column
    @JsonProperty("coin")
    String coin;

    @Column
    @JsonProperty("name")
    String name;

    @Column
    @JsonProperty("time")
    String time;

    public String getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
