/*
 * Serializable holder for the app's share payload, filled by Jackson from the JSON keys title,
 * description, image and link and read through plain getters; a field stays null when its key is
 * missing.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * What sharing the app sends.
 */
public class AboutShareModel implements Serializable {

    @JsonProperty("title")
    String title;

    @JsonProperty("description")
    String description;

    @JsonProperty("image")
    String image;

    @JsonProperty("link")
    String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
