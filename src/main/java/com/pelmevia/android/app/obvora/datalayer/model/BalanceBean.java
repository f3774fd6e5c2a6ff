/*
 * Serializable coin balance entry bound by Jackson from the coin, name and time keys; coin stays a
 * string, so any arithmetic needs parsing first.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One change of the coin balance.
 */
public class BalanceBean implements Serializable {

    @JsonProperty("coin")
    String coin;

    @JsonProperty("name")
    String name;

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
