/*
 * Pairs a gift id and its key with the full GiftItem, all read from the JSON keys gift_id,
 * gift_key and gift; nothing here is stored as a column.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class MyGiftItem implements Serializable {

    @JsonProperty("gift_id")
    private String giftId;
    @JsonProperty("gift_key")
    private String giftKey;
    /**
     * The nested gift keeps its own giftKey, separate from this object's.
     */
    @JsonProperty("gift")
    private GiftItem gift;

    public GiftItem getGift() {
        return gift;
    }

    public void setGift(GiftItem gift) {
        this.gift = gift;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftKey() {
        return giftKey;
    }

    public void setGiftKey(String giftKey) {
        this.giftKey = giftKey;
    }
}
