/*
 * Holds the reset_password_verify_code value from a password-reset step. The JsonProperty on the
 * field binds the key, so the camelCase accessor names are not what parsing relies on.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class FindPsdOneModel implements Serializable {

    @JsonProperty("reset_password_verify_code")
    private String reset_password_verify_code;

    public String getResetPasswordVerifyCode() {
        return reset_password_verify_code;
    }

    public void setResetPasswordVerifyCode(String reset_password_verify_code) {
        this.reset_password_verify_code = reset_password_verify_code;
    }
}
