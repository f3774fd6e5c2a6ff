/*
 * Turns message 1 into a payment: it reads the request fields that PayActivity stored in
 * payContent and builds a PayData from them. It then hands the PayData to PayManager with a
 * PrepayCallback tied to the activity and its backIntent, and if PayManager does not start the
 * request, the same callback reports failure at once.
 */
package com.obvora.platform.pay;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * PayActivity 的消息 1: 按请求内容 (ObvoraApi 的 payMoney, payAppid, payAttach, payProductName, payReqid,
 * payUID, paySign) 发起支付.
 */
class PayHandler extends Handler {

    /**
     * Held weakly so a queued message does not keep a closed activity alive; once it is collected,
     * the message is dropped.
     */
    private final WeakReference<PayActivity> activityRef;

    PayHandler(PayActivity activity) {
        activityRef = new WeakReference<PayActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        PayActivity activity = activityRef.get();
        if (activity == null || msg.what != 1 || activity.payContent == null) {
            return;
        }
        ContentValues content = activity.payContent;
        // getAsInteger gives null for a missing or non-numeric payMoney, which becomes 0 instead
        // of failing on unboxing.
        Integer money = content.getAsInteger("payMoney");
        PayData data = new PayData(content.getAsString("payAppid"), content.getAsString("payAttach"),
                money != null ? money : 0, content.getAsString("payProductName"), content.getAsString("payReqid"),
                content.getAsString("payUID"), content.getAsString("paySign"));
        PayCallback callback = new PayActivity.PrepayCallback(activity, activity.backIntent);
        // When pay returns false nothing was posted, so onPayFailed is the only result the
        // activity receives.
        if (!PayManager.getInstance().pay(activity, data, callback)) {
            callback.onPayFailed(activity);
        }
    }
}
