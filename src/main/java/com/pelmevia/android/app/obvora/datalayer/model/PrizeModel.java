/*
 * Binds the prize wheel page from one JSON object: image URLs, text and colours as strings, the
 * user's remaining draws and points, the share link, a nested PrizeGameModel and a list of
 * PrizeLogItemModel winners. Every field is read through a getter, and only drawIntegralOk has a
 * setter, so it alone can change after binding. Counts the wheel works with are ints, while points
 * arrive as strings.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The daily prize wheel: its look, its rules, the user's chances and the winners. type "0" opens the prize page.
 */
public class PrizeModel implements Serializable {

    /**
     * A String, so compare it with "0" using equals, not as a number.
     */
    @JsonProperty("type")
    String type;

    @JsonProperty("draw_url")
    String draw_url;

    @JsonProperty("ballImg")
    String ballImg;

    @JsonProperty("award_img")
    String award_img;

    @JsonProperty("awardLogBgImg")
    String awardLogBgImg;

    @JsonProperty("pageBgImg")
    String pageBgImg;

    @JsonProperty("turntableBorderImg")
    String turntableBorderImg;

    @JsonProperty("turntableStartImg")
    String turntableStartImg;

    /**
     * Colour values are kept as the strings sent; nothing here parses them.
     */
    @JsonProperty("cjjh_color")
    String cjjh_color;

    @JsonProperty("cjjh_bg_color")
    String cjjh_bg_color;

    @JsonProperty("gz_color")
    String gz_color;

    @JsonProperty("gz_bg_color")
    String gz_bg_color;

    @JsonProperty("zjmd_color")
    String zjmd_color;

    @JsonProperty("content")
    String content;

    /**
     * The only field with a setter, so code can change it after binding.
     */
    @JsonProperty("drawIntegralOk")
    String drawIntegralOk;

    /**
     * free_num and remainTimes are ints that read as 0 when missing, while integral is kept as a
     * string.
     */
    @JsonProperty("free_num")
    int free_num;

    @JsonProperty("integral")
    String integral;

    @JsonProperty("remainTimes")
    int remainTimes;

    @JsonProperty("share_url")
    String share_url;

    @JsonProperty("gameId")
    int gameId;

    /**
     * A nested object that Jackson binds into PrizeGameModel; null when the key is absent.
     */
    @JsonProperty("game")
    PrizeGameModel game;

    /**
     * getLog returns this list itself, which is null if the JSON lacks log, so check it before
     * iterating.
     */
    @JsonProperty("log")
    List<PrizeLogItemModel> log;

    public String getType() {
        return type;
    }

    public String getDraw_url() {
        return draw_url;
    }

    public String getBallImg() {
        return ballImg;
    }

    public String getAward_img() {
        return award_img;
    }

    public String getAwardLogBgImg() {
        return awardLogBgImg;
    }

    public String getPageBgImg() {
        return pageBgImg;
    }

    public String getTurntableBorderImg() {
        return turntableBorderImg;
    }

    public String getTurntableStartImg() {
        return turntableStartImg;
    }

    public String getCjjh_color() {
        return cjjh_color;
    }

    public String getCjjh_bg_color() {
        return cjjh_bg_color;
    }

    public String getGz_color() {
        return gz_color;
    }

    public String getGz_bg_color() {
        return gz_bg_color;
    }

    public String getZjmd_color() {
        return zjmd_color;
    }

    public String getContent() {
        return content;
    }

    public String getDrawIntegralOk() {
        return drawIntegralOk;
    }

    public void setDrawIntegralOk(String drawIntegralOk) {
        this.drawIntegralOk = drawIntegralOk;
    }

    public int getFree_num() {
        return free_num;
    }

    public String getIntegral() {
        return integral;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getGameId() {
        return gameId;
    }

    public PrizeGameModel getGame() {
        return game;
    }

    public List<PrizeLogItemModel> getLog() {
        return log;
    }
}
