/*
 * Groups the hot and new gift lists, read from the JSON keys hot and new.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class GiftHot implements Serializable {

    @JsonProperty("hot")
    private GiftList hot;
    @JsonProperty("new")
    private GiftList news;

    /**
     * A missing list yields a fresh empty GiftList on each call. That list is never stored back,
     * so edits to it are lost.
     */
    public GiftList getHot() {
        return hot != null ? hot : new GiftList();
    }

    public void setHot(GiftList hot) {
        this.hot = hot;
    }

    public GiftList getNews() {
        return news != null ? news : new GiftList();
    }

    public void setNews(GiftList news) {
        this.news = news;
    }
}
