/*
 * Binds a banner's image and URL from JSON into AbsModel columns. setUrl can replace the URL, and
 * setType fills the type, which has no JSON key.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Banner. type is set locally: the slide position it was fetched for.
 */
public class Slider extends AbsModel {

    @Column
    @JsonProperty("image")
    String mImage;

    @Column
    @JsonProperty("url")
    String mUrl;

    /**
     * Stays 0 until setType runs.
     */
    @Column(name = "type")
    int mType;

    public String getImage() {
        return mImage;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setType(int mType) {
        this.mType = mType;
    }
}
