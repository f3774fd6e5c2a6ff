/*
 * Model for the app's about and contact settings. Each field is read from a JSON key through its
 * JsonProperty name and is also a database column, so one instance can be parsed from a response
 * and then saved as a row. Most values are plain strings. refreshTime is an int, and shareItem
 * holds a nested AboutShareModel.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AboutModel extends AbsModel{

    @Column
    @JsonProperty("kf_qq")
    String kfQq;

    @Column
    @JsonProperty("play_qq_group")
    String playQqGroup;

    @Column
    @JsonProperty("official_site")
    String officialSite;

    @Column
    @JsonProperty("wx_qrcode")
    String wxQrcode;

    /**
     * The value is an int, so it stays 0 when the JSON has no refresh_time key.
     */
    @Column
    @JsonProperty("refresh_time")
    int refreshTime;

    @Column
    @JsonProperty("wx_account")
    String wxAccount;

    /**
     * This is the only field here marked isJsonText, because it holds a nested AboutShareModel
     * object instead of a scalar value.
     */
    @Column(isJsonText = true)
    @JsonProperty("share_app")
    AboutShareModel shareItem;

    public String getKfQq() {
        return kfQq;
    }

    public void setKfQq(String kfQq) {
        this.kfQq = kfQq;
    }

    public String getPlayQqGroup() {
        return playQqGroup;
    }

    public void setPlayQqGroup(String playQqGroup) {
        this.playQqGroup = playQqGroup;
    }

    public String getOfficialSite() {
        return officialSite;
    }

    public void setOfficialSite(String officialSite) {
        this.officialSite = officialSite;
    }

    public String getWxQrcode() {
        return wxQrcode;
    }

    public void setWxQrcode(String wxQrcode) {
        this.wxQrcode = wxQrcode;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public AboutShareModel getShareItem() {
        return shareItem;
    }

    public void setShareItem(AboutShareModel shareItem) {
        this.shareItem = shareItem;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }
}
