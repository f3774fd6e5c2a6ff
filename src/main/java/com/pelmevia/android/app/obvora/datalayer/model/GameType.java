/*
 * Holds one game category as read from JSON by Jackson and stored as columns, including a game
 * count and the isUserNewGameCate flag. mKeyWord and mTag are plain fields that only their setters
 * fill.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GameType extends AbsModel {
    @Column
    @JsonProperty("gamecate_name")
    String mGameName;
    /**
     * Here the type is the int category id from gamecate_id, whereas Game keeps the category name
     * string in its own mGameType.
     */
    @Column
    @JsonProperty("gamecate_id")
    int mGameType;
    @Column
    @JsonProperty("gamecate_image_src")
    String mImageUrl;
    @Column
    @JsonProperty("isUserNewGameCate")
    boolean mIsUserNewGameCate;
    @Column
    @JsonProperty("game_number")
    int gameNum;
    /**
     * Neither of these two fields is parsed from JSON or marked as a column, so both start null.
     */
    String mKeyWord;
    String mTag;

    public boolean isUserNewGameCate() {
        return mIsUserNewGameCate;
    }

    public void setUserNewGameCate(boolean isNew) {
        mIsUserNewGameCate = isNew;
    }

    public void setGameType(int gameType) {
        mGameType = gameType;
    }

    public int getGameType() {
        return mGameType;
    }

    public String getGameName() {
        return mGameName;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getGameNum() {
        return gameNum;
    }

    public void setGameNum(int gameNum) {
        this.gameNum = gameNum;
    }
}
