/*
 * One exchange record read from a JSON object. Missing keys give empty strings or zero, since
 * optString, optInt and optLong are used.
 */
package com.obvora.user.exchange.model;

import org.json.JSONObject;

/**
 * 一条兑换记录: 兑换的商品, 花费的萝卜币, 时间.
 */
public class ExchangeRecord {
    public String id = "";
    public String goodsName = "";
    public int price;
    public long time;

    public void updateFromJson(JSONObject json) {
        id = json.optString("id");
        goodsName = json.optString("goodsName");
        price = json.optInt("price");
        time = json.optLong("time");
    }
}
