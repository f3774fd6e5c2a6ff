/*
 * Binds one news article from JSON, with snake_case and camelCase keys mixed, and keeps each field
 * as a column of the AbsModel table, including game links and a gift id. Only mKeyword has no JSON
 * key, and setKeyword is the only setter, so everything else stays as the server sent it.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * News article. keyword is set locally, so search results can be told apart.
 */
public class NewsInfo extends AbsModel {

    @Column
    @JsonProperty("news_id")
    String news_id;

    @Column
    @JsonProperty("title")
    String title;

    @Column
    @JsonProperty("thumb_image")
    String thumb_image;

    @Column
    @JsonProperty("publish_at")
    String publish_at;

    /**
     * Field mDesc binds the JSON key desc and is read through getDesc.
     */
    @Column
    @JsonProperty("desc")
    String mDesc;

    @Column
    @JsonProperty("newsUrl")
    String newsUrl;

    /**
     * A missing praiseNumber reads as 0 and a missing isPraise as false, from Java defaults.
     */
    @Column
    @JsonProperty("praiseNumber")
    int praiseNumber;

    @Column
    @JsonProperty("isPraise")
    boolean isPraise;

    @Column
    @JsonProperty("game_id")
    String game_id;

    @Column
    @JsonProperty("game_name")
    String game_name;

    @Column
    @JsonProperty("game_url")
    String game_url;

    @Column
    @JsonProperty("gameLogoUrl")
    String gameLogoUrl;

    @Column
    @JsonProperty("gameTheme")
    String gameTheme;

    @Column
    @JsonProperty("playName")
    String playName;

    /**
     * Also 0 when the server omits it.
     */
    @Column
    @JsonProperty("click")
    int click;

    @Column
    @JsonProperty("giftId")
    String giftId;

    /**
     * The JSON key is newType, with no s, unlike newsType in News.
     */
    @Column
    @JsonProperty("newType")
    int newType;

    /**
     * Has no JSON key: null until setKeyword is called, and stored under the column name keyword.
     */
    @Column(name = "keyword")
    String mKeyword;

    public String getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_url() {
        return game_url;
    }

    public String getGameLogoUrl() {
        return gameLogoUrl;
    }

    public String getGameTheme() {
        return gameTheme;
    }

    public String getPlayName() {
        return playName;
    }

    public int getClick() {
        return click;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getNewType() {
        return newType;
    }

    public void setKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }
}
