/*
 * Holds one gift's full details as read from JSON by Jackson, using the same keys as GiftItem plus
 * a list of related gifts. No field carries @Column, and the class implements Serializable instead
 * of extending AbsModel, so it lives only in JSON and Java serialization. Every accessor reads or
 * writes its field directly, with no checks or conversion, so any null from the JSON passes
 * through to callers.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

public class GiftInfo implements Serializable {

    @JsonProperty("gift_id")
    private String giftId;
    @JsonProperty("gift_photo")
    private String giftPhoto;
    @JsonProperty("gift_name")
    private String giftName;
    /**
     * Counts arrive and stay as strings, so callers must parse them themselves; a non-numeric or
     * missing value is not caught here.
     */
    @JsonProperty("gift_left_num")
    private String giftLeftNum;
    @JsonProperty("gift_num")
    private String giftNum;
    @JsonProperty("gift_game_id")
    private String giftGameId;
    /**
     * The validity flag and both time bounds are also raw strings, kept in whatever format the
     * JSON sends.
     */
    @JsonProperty("gift_islong_lasttime")
    private String giftIslongLasttime;
    @JsonProperty("gift_get_starttime")
    private String giftGetStarttime;
    @JsonProperty("gift_get_lasttime")
    private String giftGetLasttime;
    @JsonProperty("gift_grant_type")
    private String giftGrantType;
    /**
     * Despite its name, statusText is an int, and it stays 0 when the JSON omits it.
     */
    @JsonProperty("statusText")
    private int statusText;
    /**
     * validDateText is kept as text, not as a parsed date.
     */
    @JsonProperty("validDateText")
    private String validDateText;
    @JsonProperty("gift_content")
    private String giftContent;
    /**
     * Related gifts are parsed into GiftItem objects. The getter returns this same list, which
     * stays null when the key is absent.
     */
    @JsonProperty("relatedGifts")
    private List<GiftItem> relatedGifts;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftPhoto() {
        return giftPhoto;
    }

    public void setGiftPhoto(String giftPhoto) {
        this.giftPhoto = giftPhoto;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftLeftNum() {
        return giftLeftNum;
    }

    public void setGiftLeftNum(String giftLeftNum) {
        this.giftLeftNum = giftLeftNum;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftGameId() {
        return giftGameId;
    }

    public void setGiftGameId(String giftGameId) {
        this.giftGameId = giftGameId;
    }

    public String getGiftIslongLasttime() {
        return giftIslongLasttime;
    }

    public void setGiftIslongLasttime(String giftIslongLasttime) {
        this.giftIslongLasttime = giftIslongLasttime;
    }

    public String getGiftGetStarttime() {
        return giftGetStarttime;
    }

    public void setGiftGetStarttime(String giftGetStarttime) {
        this.giftGetStarttime = giftGetStarttime;
    }

    public String getGiftGetLasttime() {
        return giftGetLasttime;
    }

    public void setGiftGetLasttime(String giftGetLasttime) {
        this.giftGetLasttime = giftGetLasttime;
    }

    public String getGiftGrantType() {
        return giftGrantType;
    }

    public void setGiftGrantType(String giftGrantType) {
        this.giftGrantType = giftGrantType;
    }

    public int getStatusText() {
        return statusText;
    }

    public void setStatusText(int statusText) {
        this.statusText = statusText;
    }

    public String getValidDateText() {
        return validDateText;
    }

    public void setValidDateText(String validDateText) {
        this.validDateText = validDateText;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public List<GiftItem> getRelatedGifts() {
        return relatedGifts;
    }

    public void setRelatedGifts(List<GiftItem> relatedGifts) {
        this.relatedGifts = relatedGifts;
    }
}
