/*
 * Advertisement entry that is parsed from JSON and stored as a database row. It holds a numeric
 * kind, an image, a target URL, a name and a date string. The nested Type annotation names the int
 * values for the kind. Getters and setters give plain access, and some of them keep the m prefix
 * in their names.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Ads extends AbsModel implements Serializable{

    /**
     * This is stored under the column name adType rather than the field name, so queries must use
     * adType.
     */
    @Column(name = "adType")
    @JsonProperty("type")
    int mType;

    @Column
    @JsonProperty("img")
    String mImageUrl;

    @Column
    @JsonProperty("url")
    String mUrl;

    @Column
    @JsonProperty("name")
    String mName;

    /**
     * The date is kept as the raw string from the server, and nothing here parses it.
     */
    @Column
    @JsonProperty("date")
    String mDate;

    public int getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    /**
     * This annotation is retained only in source, so it adds nothing to the class file. It just
     * groups the named int values Start, Guide, Ad and List that the type field is meant to carry.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
        int Start = 3;
        int Guide = 4;
        int Ad = 5;
        int List = 7;
    }
}
