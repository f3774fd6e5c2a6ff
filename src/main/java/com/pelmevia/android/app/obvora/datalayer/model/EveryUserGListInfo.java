/*
 * Game entry parsed from JSON without annotations. Jackson takes each key from the matching public
 * getter and setter names, such as getGame_id for game_id and getGameDetailUrl for gameDetailUrl.
 * Renaming an accessor therefore changes the key it binds to. The keys are the same ones
 * ActivityInfo.RelGame maps with JsonProperty. Here every value is a plain string, and the class
 * has no database column.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import java.io.Serializable;

public class EveryUserGListInfo implements Serializable {

    private String game_id;
    private String game_name;
    private String gamecate_name;
    private String short_description;
    private String game_logo;
    private String theme_id;

    /**
     * These two keys are camelCase while the rest are snake_case, and each binding follows the
     * exact accessor name.
     */
    private String gameDetailUrl;
    private String gamePlayerUrl;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGamecate_name() {
        return gamecate_name;
    }

    public void setGamecate_name(String gamecate_name) {
        this.gamecate_name = gamecate_name;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getGame_logo() {
        return game_logo;
    }

    public void setGame_logo(String game_logo) {
        this.game_logo = game_logo;
    }

    public String getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(String theme_id) {
        this.theme_id = theme_id;
    }

    public String getGameDetailUrl() {
        return gameDetailUrl;
    }

    public void setGameDetailUrl(String gameDetailUrl) {
        this.gameDetailUrl = gameDetailUrl;
    }

    public String getGamePlayerUrl() {
        return gamePlayerUrl;
    }

    public void setGamePlayerUrl(String gamePlayerUrl) {
        this.gamePlayerUrl = gamePlayerUrl;
    }
}
