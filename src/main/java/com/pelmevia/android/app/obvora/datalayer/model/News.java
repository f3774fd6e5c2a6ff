/*
 * Binds a home slide from JSON into AbsModel columns; mNewsListType has no JSON key and is filled
 * only by setNewsListType. Setters exist for the id, description and image URL, so a loaded slide
 * can be edited in place.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Home news slide. newsListType is set locally: the slide position it was fetched for.
 */
public class News extends AbsModel {

    @Column
    @JsonProperty("adviceId")
    String mAdviceId;

    @Column
    @JsonProperty("desc")
    String mDesc;

    @Column
    @JsonProperty("imageUrl")
    String mImageUrl;

    @Column
    @JsonProperty("newsType")
    int mNewsType;

    @Column
    @JsonProperty("date")
    String mDate;

    /**
     * With no JSON key this stays 0 until setNewsListType runs; its column is named newsListType,
     * not after the field.
     */
    @Column(name = "newsListType")
    int mNewsListType;

    public String getAdviceId() {
        return mAdviceId;
    }

    /**
     * Setter names carry the m prefix (setmAdviceId, setmDesc) while setImageUrl does not, so
     * callers must use them as spelled.
     */
    public void setmAdviceId(String mAdviceId) {
        this.mAdviceId = mAdviceId;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public int getNewsType() {
        return mNewsType;
    }

    public String getmDate() {
        return mDate;
    }

    public void setNewsListType(int mNewsListType) {
        this.mNewsListType = mNewsListType;
    }
}
