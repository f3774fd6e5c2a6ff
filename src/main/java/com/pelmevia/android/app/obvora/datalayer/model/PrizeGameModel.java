/*
 * Binds the game shown beside the prize wheel from JSON: player URL, logo, name and short
 * description. All are strings, read-only after binding and null if their key is missing.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A game shown beside the prize wheel.
 */
public class PrizeGameModel implements Serializable {

    /**
     * This key is camelCase, unlike the snake_case keys below it.
     */
    @JsonProperty("gamePlayerUrl")
    String gamePlayerUrl;

    @JsonProperty("game_logo")
    String game_logo;

    @JsonProperty("game_name")
    String game_name;

    @JsonProperty("short_description")
    String short_description;

    public String getGamePlayerUrl() {
        return gamePlayerUrl;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getShort_description() {
        return short_description;
    }
}
