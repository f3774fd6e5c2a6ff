package com.obvora.platform.shopPage.shopList;

/**
 * 积分兑换页的加载: 商品列表, 服务器时间.
 */
public enum ShopTask {
    GOODLIST, SERVERTIME
}
