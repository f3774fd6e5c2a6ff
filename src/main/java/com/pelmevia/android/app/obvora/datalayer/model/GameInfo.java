/*
 * Holds the detailed form of a game, which Jackson maps from JSON and which is marked column by
 * column for storage. Beyond what Game has, it carries a description, a tag, a screenshot list and
 * share data. Game's mGameId column takes its default name, while here it is named gameId. The
 * screenshot list and the GameInfoShare object are both stored as JSON text. getGameTheme formats
 * the theme the same way Game does.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import android.text.TextUtils;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GameInfo extends AbsModel {
    @Column(name = "gameId")
    @JsonProperty("game_id")
    String mGameId;
    @Column
    @JsonProperty("game_name")
    String mName;
    @Column
    @JsonProperty("game_logo")
    String mImageUrl;
    @Column
    @JsonProperty("game_theme")
    String mGameTheme;
    @Column
    @JsonProperty("game_desc")
    String mGameDesc;
    @JsonProperty("game_tag")
    @Column
    String mGameTag;
    /**
     * Kept as a JSON text column holding a list of String elements; the getter hands back this
     * same list, so changes made by callers reach the model.
     */
    @JsonProperty("gameScreenshot")
    @Column(collection = List.class, element = String.class, isJsonText = true)
    List<String> mScreenHots;

    @Type
    @JsonProperty("type")
    @Column(name = "type")
    int mType;
    @JsonProperty("hasGift")
    @Column
    boolean mHaveGift;

    @Column
    @JsonProperty("gameDetailUrl")
    String mDetailUrl;
    @Column
    @JsonProperty("gamePlayerUrl")
    String mPlayUrl;

    @Column
    @JsonProperty("gamecate_name")
    String mGameType;

    @Column
    @JsonProperty("short_description")
    String mDescription;

    @Column(isJsonText = true)
    @JsonProperty("game_share_info")
    GameInfoShare mGameInfoShare;

    public String getGameDesc() {
        return mGameDesc;
    }

    public String getTag() {
        return mGameTag;
    }

    public List<String> getScreenHots() {
        return mScreenHots;
    }

    public String getGameType() {
        return mGameType;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getImageUrl() {
        return mImageUrl;
    }


    /**
     * setUrl and setImageUrl both write mImageUrl, so either one replaces the logo address.
     */
    public void setUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setType(@Type int type) {
        mType = type;
    }

    public
    @Type
    int getType() {
        return mType;
    }

    public boolean haveGift() {
        return mHaveGift;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    /**
     * A null or empty theme gives ""; a theme of RPG gives " | RPG".
     */
    public String getGameTheme() {
        return TextUtils.isEmpty(mGameTheme) ? "" : " | " + mGameTheme;
    }

    /**
     * Source retention means the annotation is gone after compiling; the values 0 to 4 match
     * Game.Type but are separate constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int All = 0;
        int Feature = 1;
        int New = 2;
        int Hot = 3;
        int Ranking = 4;
    }

    public GameInfoShare getmGameInfoShare() {
        return mGameInfoShare;
    }

    public void setmGameInfoShare(GameInfoShare mGameInfoShare) {
        this.mGameInfoShare = mGameInfoShare;
    }
}
