/*
 * Binds the integral key of the sign-in reply as a string, which is null if the reply lacks it.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Result of the daily sign-in.
 */
public class SignModel implements Serializable {

    @JsonProperty("integral")
    String integral;

    public String getIntegral() {
        return integral;
    }
}
