/*
 * Activity link entry that is parsed from JSON and stored as a row. It also has a keyword column
 * that callers fill themselves. Getters expose the parsed id, name, image and link. Only the id
 * and the name have setters.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ActivityModel extends AbsModel{

    /**
     * This field has no JsonProperty, so its value comes from setKeyword and not from the activity
     * fields. It is stored under the column name keyword.
     */
    @Column(name = "keyword")
    String mKeyword;

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @JsonProperty("activity_id")
    @Column
    String mActivityId;

    @JsonProperty("activity_name")
    @Column
    String mName;

    @JsonProperty("activity_image_src")
    @Column
    String mImageUrl;

    @JsonProperty("activity_link")
    @Column
    String mLink;

    public String getActivityId() {
        return mActivityId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getLink() {
        return mLink;
    }

    /**
     * The setter names keep the m prefix, so code that looks these setters up must use exactly
     * these names.
     */
    public void setmActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
