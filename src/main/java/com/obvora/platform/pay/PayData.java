/*
 * Immutable values for one payment, passed as a unit; money is an int count of fen, so 1.50 yuan
 * is 150.
 */
package com.obvora.platform.pay;

/**
 * 一笔支付: 应用, 附加数据, 金额 (分), 商品名, 请求号, 用户和签名.
 */
public class PayData {

    public final String appId;
    public final String attach;
    public final int money;
    public final String productName;
    public final String reqid;
    public final String uid;
    public final String sign;

    public PayData(String appId, String attach, int money, String productName, String reqid, String uid, String sign) {
        this.appId = appId;
        this.attach = attach;
        this.money = money;
        this.productName = productName;
        this.reqid = reqid;
        this.uid = uid;
        this.sign = sign;
    }
}
