/*
 * A Game record extended with a server name and an opening time, read from server_name and
 * server_opentime and both stored as columns.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GameServers extends Game {

    @Column
    @JsonProperty("server_name")
    String mServerName;

    @Column
    @JsonProperty("server_opentime")
    String mServerOpenTime;

    /**
     * This override and the others below only call the Game version, so they return the inherited
     * fields unchanged.
     */
    @Override
    public String getName() {
        return super.getName();
    }

    public String getGameType(){
        return super.getGameType();
    }

    /**
     * The opening time stays the raw JSON string.
     */
    public String getServerOpenTime() {
        return mServerOpenTime;
    }

    @Override
    public String getImageUrl() {
        return super.getImageUrl();
    }

    @Override
    public String getPlayUrl() {
        return super.getPlayUrl();
    }

    @Override
    public String getDetailUrl() {
        return super.getDetailUrl();
    }

    public String getServerName() {
        return mServerName;
    }
}
