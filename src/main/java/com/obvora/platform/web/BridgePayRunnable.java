/*
 * Packs a page's payment request into ContentValues when the object is built. On run it adds the
 * current user id and opens PayActivity, together with a PeerReceiver intent tagged with the pay
 * command for the result. Because of this, the user id reflects whoever is logged in when run
 * executes, not when the request was made.
 */
package com.obvora.platform.web;

import android.content.ContentValues;
import android.content.Intent;

import com.obvora.platform.pay.PayActivity;
import com.obvora.platformsdk.ObvoraApiConstant;

/**
 * 页面发起的支付: 交给支付页, 结果以 PeerReceiver 广播 (CMD 4) 回到网页游戏页.
 */
class BridgePayRunnable implements Runnable {

    private final LBJavascriptBridge bridge;
    /**
     * Filled with the order fields in the constructor; payUID is added only in run, just before
     * the pay screen opens.
     */
    private final ContentValues content = new ContentValues();

    BridgePayRunnable(LBJavascriptBridge bridge, String orderId, String subject, int price, String desc,
                      String rewardToken, String tradeNo, String payType) {
        this.bridge = bridge;
        content.put("payReqid", orderId);
        content.put("payProductName", subject);
        content.put("payMoney", price);
        content.put("payAttach", desc);
        content.put("paySign", rewardToken);
        content.put("payAppid", tradeNo);
        content.put("payType", payType);
    }

    @Override
    public void run() {
        content.put("payUID", bridge.getUserId());
        Intent back = new Intent("com.obvora.platform.app.PeerReceiver");
        back.putExtra("CMD_KEY", ObvoraApiConstant.CMD_PAY);
        PayActivity.start(bridge.activityHolder.getActivity(), content, back);
    }
}
