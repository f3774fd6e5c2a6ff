/*
 * Serializable game activity article that Jackson maps from snake_case JSON keys onto same-named
 * fields. All values, including publish_date, are kept as raw strings, and any absent key leaves
 * its field null.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A game activity article.
 */
public class ActGameModel implements Serializable {

    @JsonProperty("news_id")
    String news_id;

    @JsonProperty("title")
    String title;

    @JsonProperty("thumb_image")
    String thumb_image;

    @JsonProperty("publish_date")
    String publish_date;

    @JsonProperty("seo_keyword")
    String seo_keyword;

    public String getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getSeo_keyword() {
        return seo_keyword;
    }
}
