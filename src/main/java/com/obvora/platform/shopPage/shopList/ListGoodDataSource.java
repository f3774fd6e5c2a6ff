/*
 * DataSource for goods whose replies are parsed by the static parseGoods. ShopDataLoader also
 * calls parseGoods on the reply it stores.
 */
package com.obvora.platform.shopPage.shopList;

import com.obvora.platform.bean.Good;
import com.obvora.platform.data.DataSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的 DataSource, 也用来发兑换请求 (load(兑换地址)).
 */
class ListGoodDataSource extends DataSource<Good> {

    ListGoodDataSource() {
        super(null);
    }

    @Override
    protected List<Good> parseItems(JSONObject reply) {
        return parseGoods(reply);
    }

    /** 回复的 data 数组中的商品. */
    static List<Good> parseGoods(JSONObject reply) {
        List<Good> goods = new ArrayList<Good>();
        // A missing or non-array data field gives an empty list, never null.
        JSONArray array = reply.optJSONArray("data");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Non-object entries are skipped; each object becomes one Good through Good.fromJson,
            // in array order.
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                goods.add(Good.fromJson(json));
            }
        }
        return goods;
    }
}
