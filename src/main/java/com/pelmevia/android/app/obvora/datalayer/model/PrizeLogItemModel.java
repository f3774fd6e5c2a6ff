/*
 * Binds one winner line from JSON as an award name and a user name, both read-only strings that
 * are null when their key is missing.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One winner line of the prize wheel.
 */
public class PrizeLogItemModel implements Serializable {

    @JsonProperty("award_name")
    String award_name;

    @JsonProperty("user_name")
    String user_name;

    public String getAward_name() {
        return award_name;
    }

    public String getUser_name() {
        return user_name;
    }
}
