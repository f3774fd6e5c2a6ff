/*
 * Binds a recommended topic's image URL, link, id and title from JSON into AbsModel columns,
 * read-only after binding; the id and title getters carry the m prefix.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Editor recommended topic on the home page.
 */
public class Topic extends AbsModel {

    @Column
    @JsonProperty("imageUrl")
    String mImageUrl;

    @Column
    @JsonProperty("url")
    String mUrl;

    @Column
    @JsonProperty("recommendId")
    String mRecommendId;

    @Column
    @JsonProperty("title")
    String mTitle;

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getmRecommendId() {
        return mRecommendId;
    }

    public String getmTitle() {
        return mTitle;
    }
}
