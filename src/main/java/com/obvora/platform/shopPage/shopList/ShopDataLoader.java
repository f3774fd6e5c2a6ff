/*
 * Loads the exchange page's goods with one GET and reports each ShopTask to the listener from
 * setListener, which must be set before load. A load reports onBegin for GOODLIST then SERVERTIME.
 * The reply then reports both successes or both errors in that same order. The reply is only
 * stored, so call parseGoods after a success before reading getGoods or isDataEmpty.
 */
package com.obvora.platform.shopPage.shopList;

import com.obvora.platform.bean.Good;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.net.RequestCallback;
import com.obvora.platform.util.ErrorMessages;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换页的数据. 商品列表的回复 {"data": [商品...], "serverTime": 毫秒} 同时给出服务器时间,
 * 所以一次请求先报 GOODLIST, 再报 SERVERTIME.
 */
public class ShopDataLoader {

    private HallDataSource<ShopTask> listener;
    private String url;
    /**
     * Latest successful reply; a failed load leaves it in place.
     */
    private JSONObject reply;
    /**
     * Empty until parseGoods runs; load never changes it.
     */
    private List<Good> goods = new ArrayList<Good>();
    /**
     * 0 until the first successful reply.
     */
    private long serverTime;

    public void setListener(HallDataSource listener) {
        this.listener = listener;
    }

    public void load(String url) {
        // Stored before the request, so reload repeats it even after a failure.
        this.url = url;
        listener.onBegin(ShopTask.GOODLIST);
        listener.onBegin(ShopTask.SERVERTIME);
        GameRequest.get(url, new RequestCallback() {
            @Override
            protected void onSuccess(Object jsonObject) {
                reply = (JSONObject) jsonObject;
                // A reply without serverTime falls back to the device clock at the moment the
                // reply is handled.
                serverTime = reply.optLong("serverTime", System.currentTimeMillis());
                listener.onSuccess(ShopTask.GOODLIST);
                listener.onSuccess(ShopTask.SERVERTIME);
            }

            @Override
            public void onError(ErrorMessages.ErrorCode errorCode, String message) {
                listener.onError(message, ShopTask.GOODLIST);
                listener.onError(message, ShopTask.SERVERTIME);
            }
        });
    }

    /** 用上次的地址重新加载. */
    public void reload() {
        if (url != null) {
            load(url);
        }
    }

    /** 把最近一次回复中的商品读到 getGoods. */
    public void parseGoods() {
        // With no successful reply yet this gives an empty list.
        goods = reply != null ? ListGoodDataSource.parseGoods(reply) : new ArrayList<Good>();
    }

    public List<Good> getGoods() {
        return goods;
    }

    public long getServerTime() {
        return serverTime;
    }

    /**
     * True before parseGoods, even when a reply has already arrived.
     */
    public boolean isDataEmpty() {
        return goods.isEmpty();
    }
}
