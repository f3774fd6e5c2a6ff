package com.pelmevia.android.app.obvora.datalayer.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Plain JSON model for one coupon order. It holds order and coupon ids, the order state and used
 * flag, the coupon name, the validity dates with a separate text form of the end date, the
 * coupon_mianzhi value and an int status. Each private field is bound to its JSON key by
 * JsonProperty, so the accessor names do not affect parsing. Values are kept as strings just as
 * received. The model is Serializable but does not extend the database Model, so it has no table.
 * Setters let callers build or adjust an instance by hand.
 */
public class DjqModel implements Serializable {

    @JsonProperty("order_id")
    private String order_id;
    @JsonProperty("coupon_id")
    private String coupon_id;
    /**
     * The state and the used flag are strings, so compare them as text, not as numbers.
     */
    @JsonProperty("order_state")
    private String order_state;
    @JsonProperty("order_used")
    private String order_used;
    @JsonProperty("coupon_name")
    private String coupon_name;
    @JsonProperty("coupon_date_from")
    private String coupon_date_from;
    /**
     * The end date comes both as this raw string and as coupon_date_to_text. They are stored
     * separately and never derived from each other here.
     */
    @JsonProperty("coupon_date_to")
    private String coupon_date_to;
    @JsonProperty("coupon_mianzhi")
    private String coupon_mianzhi;
    /**
     * This is the only int field, and it stays 0 when the key is absent.
     */
    @JsonProperty("coupon_status_comment")
    private int coupon_status_comment;
    @JsonProperty("coupon_date_to_text")
    private String coupon_date_to_text;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getOrder_used() {
        return order_used;
    }

    public void setOrder_used(String order_used) {
        this.order_used = order_used;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_date_from() {
        return coupon_date_from;
    }

    public void setCoupon_date_from(String coupon_date_from) {
        this.coupon_date_from = coupon_date_from;
    }

    public String getCoupon_date_to() {
        return coupon_date_to;
    }

    public void setCoupon_date_to(String coupon_date_to) {
        this.coupon_date_to = coupon_date_to;
    }

    public String getCoupon_mianzhi() {
        return coupon_mianzhi;
    }

    public void setCoupon_mianzhi(String coupon_mianzhi) {
        this.coupon_mianzhi = coupon_mianzhi;
    }

    public String getCoupon_date_to_text() {
        return coupon_date_to_text;
    }

    public void setCoupon_date_to_text(String coupon_date_to_text) {
        this.coupon_date_to_text = coupon_date_to_text;
    }

    public int getCoupon_status_comment() {
        return coupon_status_comment;
    }

    public void setCoupon_status_comment(int coupon_status_comment) {
        this.coupon_status_comment = coupon_status_comment;
    }
}
