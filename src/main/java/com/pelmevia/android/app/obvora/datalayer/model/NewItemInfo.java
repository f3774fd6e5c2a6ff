/*
 * Binds an article detail from JSON and maps each field to a column of the AbsModel table, with
 * the related articles nested as NewSubItem objects. The getters are read-only; getNews_id and
 * getGame_id keep snake_case names although the fields use the m prefix.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Girl / strategy article detail with its related articles.
 */
public class NewItemInfo extends AbsModel {

    /**
     * The explicit column name newsId differs from the field name mNewsId, and the JSON key is
     * news_id.
     */
    @Column(name = "newsId")
    @JsonProperty("news_id")
    String mNewsId;

    @Column
    @JsonProperty("title")
    String mTitle;

    @Column
    @JsonProperty("contentUrl")
    String mContentUrl;

    @Column
    @JsonProperty("praiseNumber")
    int mPraiseNumber;

    /**
     * Defaults to false when the key is missing from the JSON.
     */
    @Column
    @JsonProperty("isPraise")
    boolean mIsPraise;

    @Column
    @JsonProperty("game_id")
    String mGameId;

    @Column
    @JsonProperty("newType")
    int mNewType;

    /**
     * The column annotation is given the list type and element class, and isJsonText flags the
     * list as JSON text. getRelationList hands out this same list object, so changes made through
     * it reach the model.
     */
    @Column(collection = List.class, element = NewSubItem.class, isJsonText = true)
    @JsonProperty("relationList")
    List<NewSubItem> mRelationList;

    public String getNews_id() {
        return mNewsId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    public int getPraiseNumber() {
        return mPraiseNumber;
    }

    public boolean isPraise() {
        return mIsPraise;
    }

    public String getGame_id() {
        return mGameId;
    }

    public int getNewType() {
        return mNewType;
    }

    public List<NewSubItem> getRelationList() {
        return mRelationList;
    }

    /**
     * A related article, as listed under the detail.
     */
    public static class NewSubItem implements Serializable {

        @JsonProperty("news_id")
        String mNewsId;

        @JsonProperty("title")
        String mTitle;

        public String getNewsId() {
            return mNewsId;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
