package com.pelmevia.android.app.obvora.datalayer.model.pay;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Order parameters for the 微信 payment SDK, handed to PayApi as they came from /recharge/pay.
 */
public class WXXQTPayParams implements Serializable {

    private LinkedHashMap<String, String> mParams = new LinkedHashMap<>();

    @JsonAnySetter
    public void put(String key, Object value) {
        mParams.put(key, value == null ? null : String.valueOf(value));
    }

    @JsonAnyGetter
    public Map<String, String> getParams() {
        return mParams;
    }
}
