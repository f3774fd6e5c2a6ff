/*
 * Binds the result of one spin from JSON and lets code set type, title, content, url, drawIntegral
 * and integral, so a result can also be built by hand. The award index, background and user award
 * id have getters only, and integral has a setter but no getter.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Result of one spin. The result dialog also builds one locally (type "6": no chances left, "share").
 */
public class PrizePlayModel implements Serializable {

    /**
     * An int, so a missing award_index reads as 0.
     */
    @JsonProperty("award_index")
    int award_index;

    /**
     * Compared as a String; a result built locally sets it through setType.
     */
    @JsonProperty("type")
    String type;

    @JsonProperty("title")
    String title;

    @JsonProperty("content")
    String content;

    @JsonProperty("url")
    String url;

    @JsonProperty("infoBg")
    String infoBg;

    @JsonProperty("user_award_id")
    String user_award_id;

    @JsonProperty("drawIntegral")
    int drawIntegral;

    /**
     * Write-only in this class: setIntegral stores it, but nothing here reads it back.
     */
    @JsonProperty("integral")
    String integral;

    public int getAward_index() {
        return award_index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfoBg() {
        return infoBg;
    }

    public String getUser_award_id() {
        return user_award_id;
    }

    public int getDrawIntegral() {
        return drawIntegral;
    }

    public void setDrawIntegral(int drawIntegral) {
        this.drawIntegral = drawIntegral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
