/*
 * Binds a banner's image URL, id and int type from JSON and keeps them as AbsModel columns; all
 * three are read-only after binding.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Community banner.
 */
public class PostSlider extends AbsModel {

    @Column
    @JsonProperty("imageUrl")
    String mImageUrl;

    @Column
    @JsonProperty("sliderId")
    String mSliderId;

    /**
     * Defaults to 0 when the JSON has no type.
     */
    @Column
    @JsonProperty("type")
    int mType;

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getSliderId() {
        return mSliderId;
    }

    public int getType() {
        return mType;
    }
}
