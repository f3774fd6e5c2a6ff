/*
 * Holds a single autologin_url string read from JSON. It is Serializable but does not extend the
 * database Model.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DuibaInfo implements Serializable {

    @JsonProperty("autologin_url")
    private String autologinUrl;

    public String getAutologinUrl() {
        return autologinUrl;
    }

    public void setAutologinUrl(String autologinUrl) {
        this.autologinUrl = autologinUrl;
    }
}
