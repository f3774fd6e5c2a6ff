/*
 * Serializable game entry for the float panel, bound by Jackson from game_logo, game_name and
 * game_url, each left null when its key is missing.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A recommended game in the float panel.
 */
public class FloatInfoItemModel implements Serializable {

    @JsonProperty("game_logo")
    String game_logo;

    @JsonProperty("game_name")
    String game_name;

    @JsonProperty("game_url")
    String game_url;

    public String getGame_logo() {
        return game_logo;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_url() {
        return game_url;
    }
}
