/*
 * Holds one gift entry with the same JSON keys, columns and accessors as GiftItem, plus a showBar
 * value. It is a separate class, not a subclass, so code written for GiftItem does not accept it.
 * Jackson fills the fields that have @JsonProperty. giftType and mKeyword have a column but no
 * JSON key, while showBar, layoutType and click have no annotation at all and live only in memory.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GiftItemMain extends AbsModel {
    /**
     * Ids, counts, times and grant type are strings kept exactly as received, with no parsing or
     * validation.
     */
    @Column
    @JsonProperty("gift_id")
    private String giftId;
    @Column
    @JsonProperty("gift_game_id")
    private String giftGameId;
    @Column
    @JsonProperty("gift_photo")
    private String giftPhoto;
    @Column
    @JsonProperty("gift_name")
    private String giftName;
    /**
     * The left and total counts are strings; a caller comparing them has to parse them and deal
     * with null or non-numeric text itself.
     */
    @Column
    @JsonProperty("gift_left_num")
    private String giftLeftNum;
    @Column
    @JsonProperty("gift_num")
    private String giftNum;
    //是否永久有效
    @Column
    @JsonProperty("gift_islong_lasttime")
    private String giftIslongLasttime;
    //开始时间（及领取时间段）
    @Column
    @JsonProperty("gift_get_starttime")
    private String giftGetStarttime;
    //结束时间（及领取时间段）
    @Column
    @JsonProperty("gift_get_lasttime")
    private String giftGetLasttime;
    //领取方式
    @Column
    @JsonProperty("gift_grant_type")
    private String giftGrantType;
    //状态
    @Column
    @JsonProperty("statusText")
    private int statusText;
    //过期时间 计算后
    @Column
    @JsonProperty("validDateText")
    private String validDateText;
    //内容
    @Column
    @JsonProperty("gift_content")
    private String giftContent;
    //礼品领取key
    @Column
    @JsonProperty("gift_key")
    private String giftKey;
    /**
     * Has no annotation, so showBar is neither parsed nor stored; it starts at 0 in each new
     * instance until setShowBar changes it.
     */
    private int showBar;
    //礼品类型
    @Column(name = "gift_type")
    private int giftType;

    //UI专用
    private int layoutType;
    /**
     * click likewise lives only in memory and is 0 in every object built from JSON.
     */
    private int click;
    /**
     * Only setKeyword writes it, and it is saved under the column name keyword; no getter returns
     * it.
     */
    @Column(name = "keyword")
    String mKeyword;

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftGameId() {
        return giftGameId;
    }

    public void setGiftGameId(String giftGameId) {
        this.giftGameId = giftGameId;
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

    /**
     * Returns 0 when the JSON had no statusText, because the field is an int.
     */
    public int getStatusText() {
        return statusText;
    }

    public void setStatusText(int statusText) {
        this.statusText = statusText;
    }

    /**
     * JSON never sets giftType, so after parsing it is 0 until setGiftType is called.
     */
    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getValidDateText() {
        return validDateText;
    }

    public void setValidDateText(String validDateText) {
        this.validDateText = validDateText;
    }

    /**
     * The layout choice is held in memory only and starts at 0.
     */
    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public String getGiftKey() {
        return giftKey;
    }

    public void setGiftKey(String giftKey) {
        this.giftKey = giftKey;
    }

    /**
     * Returns whatever setShowBar last stored, or 0 if it was never called.
     */
    public int getShowBar() {
        return showBar;
    }

    public void setShowBar(int showBar) {
        this.showBar = showBar;
    }
}
