package com.obvora.platform.pay;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * PayActivity 的消息 1: 按请求内容 (money, appId, attach, productName, reqid, uid, sign) 发起支付.
 */
class PayHandler extends Handler {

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
        Integer money = content.getAsInteger("money");
        PayData data = new PayData(content.getAsString("appId"), content.getAsString("attach"),
                money != null ? money : 0, content.getAsString("productName"), content.getAsString("reqid"),
                content.getAsString("uid"), content.getAsString("sign"));
        PayCallback callback = new PayActivity.PrepayCallback(activity, activity.backIntent);
        if (!PayManager.getInstance().pay(activity, data, callback)) {
            callback.onPayFailed(activity);
        }
    }
}
