package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of the hot/new gift answer: {"list":[...]}.
 */
public class GiftList implements Serializable {

    @JsonProperty("list")
    ArrayList<GiftItemMain> mGiftList;

    /**
     * Never null: an answer without a list gives an empty one.
     */
    public ArrayList<GiftItemMain> getGiftList() {
        if (mGiftList == null) {
            mGiftList = new ArrayList<>();
        }
        return mGiftList;
    }
}
