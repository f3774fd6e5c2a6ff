/*
 * Activity detail model that is parsed from JSON and saved as a row. Its related games are kept as
 * a JSON-text list column of RelGame. Readers get display-ready values from it. getActivityDescUrl
 * builds a full address from the platform base held by the RadishDataLayer singleton. isHot turns
 * the int flag into a boolean. getGame exposes only the first related game.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import android.text.TextUtils;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ActivityInfo extends AbsModel{

    @Column(name = "activityId")
    @JsonProperty("activity_id")
    String mActivityId;

    @Column
    @JsonProperty("activity_name")
    String mActivityName;

    @Column
    @JsonProperty("activity_desc_url")
    String mActivityDescUrl;

    @Column
    @JsonProperty("activity_image_src")
    String mActivityImageSrc;

    @Column
    @JsonProperty("is_hot")
    int mIsHot;

    /**
     * The whole RelGame list is saved inside this one column as JSON text. RelGame has no table of
     * its own.
     */
    @Column(collection = List.class,element = RelGame.class,isJsonText = true)
    @JsonProperty("game_info")
    List<RelGame> mGame;

    /**
     * The stored path is appended straight to the platform base URL with no separator added. For
     * example, base B and path P give B+P. A null path is appended as the text null.
     */
    public String getActivityDescUrl() {
        return RadishDataLayer.getInstance().getPlatform().getUrl() + mActivityDescUrl;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public String getActivityImageSrc() {
        return mActivityImageSrc;
    }

    /**
     * Only the value 1 counts as hot, so 0, 2 or a missing key all return false.
     */
    public boolean isHot() {
        return mIsHot == 1;
    }

    /**
     * This returns the first related game. It returns null when the list is missing or empty, so
     * callers must handle the case of no game.
     */
    public RelGame getGame(){
        return mGame != null && mGame.size() > 0? mGame.get(0) : null;
    }

    /**
     * Game summary nested inside an activity. Only the theme, description, category name and gift
     * flag carry Column annotations. The id, logo, name and URLs come from JSON only.
     */
    public static class RelGame{

        @Column
        @JsonProperty("game_theme")
        String mGameTheme;

        @Column
        @JsonProperty("short_description")
        String mDescription;

        @Column
        @JsonProperty("gamecate_name")
        String mGameType;

        @Column
        @JsonProperty("hasGift")
        boolean mHaveGift;

        @JsonProperty("game_id")
        String mGameId;

        @JsonProperty("game_logo")
        String mLogo;

        @JsonProperty("game_name")
        String mName;

        @JsonProperty("gameDetailUrl")
        String mDetailUrl;

        @JsonProperty("gamePlayerUrl")
        String mPlayUrl;

        public String getLogo(){
            return mLogo;
        }

        public String getGameType(){
            return mGameType;
        }

        public String getDescription(){
            return mDescription;
        }

        public String getGameId(){
            return mGameId;
        }

        public String getName(){
            return mName;
        }

        public void setName(String name){
            mName = name;
        }

        public boolean haveGift(){
            return mHaveGift;
        }

        public String getDetailUrl(){
            return mDetailUrl;
        }

        public String getPlayUrl() {
            return mPlayUrl;
        }

        /**
         * This joins the theme and the category with a pipe. For example, theme A and type B give
         * A|B. If the type is empty, the theme comes back as it is, and that can be null. If the
         * theme is empty and the type is not, only the type comes back.
         */
        public String getGameTheme(){
            return TextUtils.isEmpty(mGameType)? mGameTheme :
                    TextUtils.isEmpty(mGameTheme)? mGameType:
                            mGameTheme + "|" + mGameType;
        }
    }
}
