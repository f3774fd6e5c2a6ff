/*
 * Holds one game record that Jackson fills from JSON keys such as game_id, game_name and
 * gamecate_name, while the @Column annotations mark the same fields as columns for the database
 * layer. Accessors read and write the fields directly, and getGameTheme is the only one that
 * reshapes its value. The keyword column has no JSON key, so only setKeyWord fills it.
 * GamePlaying, GameRecommend and GameServers extend this class and inherit every field.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import android.text.TextUtils;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Game extends AbsModel {
    @JsonProperty("game_id")
    @Column
    String mGameId;
    @JsonProperty("game_name")
    @Column
    String mName;
    @JsonProperty("game_logo")
    @Column
    String mImageUrl;
    @Column
    @JsonProperty("game_theme")
    String mGameTheme;

    /**
     * Meant to hold one of the Type constants and stored in a column named type, but nothing here
     * rejects other ints.
     */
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
    @Column(name = "keyword")
    private String mKeyWord;

    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    public String getGameType() {
        return mGameType;
    }

    public void setmGameType(String mGameType) {
        this.mGameType = mGameType;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setmDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getGameId() {
        return mGameId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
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

    public void setmDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setmPlayUrl(String mPlayUrl) {
        this.mPlayUrl = mPlayUrl;
    }

    /**
     * A null or empty theme gives an empty string; any other theme gets a separator in front, so a
     * theme of RPG yields " | RPG", ready to append after other text.
     */
    public String getGameTheme() {
        return TextUtils.isEmpty(mGameTheme) ? "" : " | " + mGameTheme;
    }

    public void setmGameId(String mGameId) {
        this.mGameId = mGameId;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int All = 0;
        int Feature = 1;
        int New = 2;
        int Hot = 3;
        int Ranking = 4;
    }
}
