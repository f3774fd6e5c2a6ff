package com.obvora.platform.bagPage.event;

/**
 * 礼包的各个请求: 商城礼包列表, 我的礼包, 兑换.
 */
public enum BagEvent {
    BAGINSHOPLIST, PERSONALBAG, EXCHANGE
}
