/*
 * Avatar upload result: Jackson fills avatar, which is also mapped as a @Column for the AbsModel
 * database layer.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result of an avatar upload.
 */
public class HeadInfo extends AbsModel {

    @Column
    @JsonProperty("avatar")
    String avatar;

    public String getAvatar() {
        return avatar;
    }
}
