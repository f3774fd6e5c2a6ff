/*
 * Holds one points-mall item parsed from a server JSON object. fromJson fills every server field
 * with lenient opt reads, so missing keys give 0, empty strings or the defaults noted below
 * instead of throwing. leftTime and syncLeftTime are not read from JSON; they start at 0 and
 * change only through their setters, by the code that counts down to endTime.
 */
package com.obvora.platform.bean;

import org.json.JSONObject;

/**
 * 积分商城的一件商品: 价格 (萝卜籽), 剩余份数, 每天可兑换的时段 (startHour-endHour 点),
 * 截止时间和兑换规则. leftTime / syncLeftTime 是到截止时间的剩余毫秒, 由列表倒计时维护.
 */
public class Good {

    public enum Status {
        AVAILABLE, UNAVAILABLE
    }

    public enum Type {
        RED_PACKETS, GOODS
    }

    private int id;
    private String name;
    private String iconUrl;
    private int leftNum;
    private int price;
    private Status status = Status.AVAILABLE;
    private int startHour;
    private int endHour;
    private Type type = Type.GOODS;
    private long endTime;
    private String rule;
    private long leftTime;
    private long syncLeftTime;

    public static Good fromJson(JSONObject json) {
        Good good = new Good();
        good.id = json.optInt("id");
        good.name = json.optString("name");
        good.iconUrl = json.optString("iconUrl");
        good.leftNum = json.optInt("leftNum");
        good.price = json.optInt("price");
        // Only status 1 marks the item unavailable; 0, a missing key or any other number leaves it
        // AVAILABLE.
        good.status = json.optInt("status") == 1 ? Status.UNAVAILABLE : Status.AVAILABLE;
        // When both hour keys are absent, the redeemable window spans the whole day, from hour 0
        // to hour 23.
        good.startHour = json.optInt("startHour", 0);
        good.endHour = json.optInt("endHour", 23);
        // Only the exact string RED_PACKETS matches; a missing, lower-case or other value becomes
        // GOODS.
        good.type = "RED_PACKETS".equals(json.optString("type")) ? Type.RED_PACKETS : Type.GOODS;
        // endTime is 0 when the key is absent.
        good.endTime = json.optLong("endTime");
        good.rule = json.optString("rule");
        return good;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public int getPrice() {
        return price;
    }

    public Status getStatus() {
        return status;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public Type getType() {
        return type;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRule() {
        return rule;
    }

    public long getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(long leftTime) {
        this.leftTime = leftTime;
    }

    public long getSyncLeftTime() {
        return syncLeftTime;
    }

    public void setSyncLeftTime(long syncLeftTime) {
        this.syncLeftTime = syncLeftTime;
    }
}
