/*
 * Binds one recharge record from JSON (account, bank, money, status and time) and keeps each as an
 * AbsModel column. All five are strings, including money and status, and are read-only after
 * binding.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One recharge.
 */
public class RechargeInfo extends AbsModel {

    @Column
    @JsonProperty("account")
    String account;

    @Column
    @JsonProperty("bank")
    String bank;

    /**
     * A string, so any sum needs parsing first.
     */
    @Column
    @JsonProperty("money")
    String money;

    @Column
    @JsonProperty("status")
    String status;

    @Column
    @JsonProperty("time")
    String time;

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
