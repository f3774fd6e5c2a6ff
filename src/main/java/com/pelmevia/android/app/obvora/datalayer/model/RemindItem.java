/*
 * Binds nine int flags from JSON into AbsModel columns, one per menu or section. Each flag is
 * public, so callers read it, and can write it, directly.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Red dots of the menus: 1 shows the dot. Read through the public fields.
 */
public class RemindItem extends AbsModel {

    /**
     * A missing key leaves its flag at 0, so no dot is shown.
     */
    @Column
    @JsonProperty("game")
    public int game;

    @Column
    @JsonProperty("gift")
    public int gift;

    @Column
    @JsonProperty("community")
    public int community;

    @Column
    @JsonProperty("mine")
    public int mine;

    @Column
    @JsonProperty("myMall")
    public int myMall;

    @Column
    @JsonProperty("myCashCoupon")
    public int myCashCoupon;

    @Column
    @JsonProperty("myDraw")
    public int myDraw;

    @Column
    @JsonProperty("myVersion")
    public int myVersion;

    @Column
    @JsonProperty("myMessage")
    public int myMessage;
}
