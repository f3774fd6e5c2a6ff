/*
 * Runs WeChat payment in two steps. pay posts the order fields to the platform's prepay endpoint,
 * and when the reply carries a data object, sendToWechat copies its fields into a PayReq and sends
 * it through the WeChat SDK. The PayCallback hears only whether the prepay step failed or
 * succeeded; the final payment result does not come back through this class. One lazily created
 * instance is shared by all callers.
 */
package com.obvora.platform.pay;

import android.app.Activity;

import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信支付: 先向平台服务器下预支付订单 (回复 data 为微信的订单参数), 再交给微信支付.
 * 支付结果由微信回到 wxapi.WXPayEntryActivity.
 */
public class PayManager {

    private static final String PREPAY_URL = "http://www.platform.example/lbcsp/pay/prepay.json";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static PayManager instance;

    /**
     * Synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /** @return 是否已发出支付请求 */
    public boolean pay(final Activity activity, PayData data, final PayCallback callback) {
        if (activity == null || data == null) {
            return false;
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("appId", data.appId));
        params.add(new BasicNameValuePair("attach", data.attach));
        // Sent as a decimal string, for example 600 becomes "600".
        params.add(new BasicNameValuePair("money", String.valueOf(data.money)));
        params.add(new BasicNameValuePair("productName", data.productName));
        params.add(new BasicNameValuePair("reqid", data.reqid));
        params.add(new BasicNameValuePair("uid", data.uid));
        params.add(new BasicNameValuePair("sign", data.sign));
        GameRequest.post(PREPAY_URL, params, new GameRequest.RequestCallback() {
            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onPrepayIdRequestFailed(activity);
                }
            }

            @Override
            public void onCompleted(boolean success, String body) {
                // A failed reply, an unparsable body, or a body without a "data" object all count
                // as prepay failure; for example {"code":1} ends in onPrepayIdRequestFailed.
                JSONObject order = null;
                if (success) {
                    try {
                        order = new JSONObject(body).optJSONObject("data");
                    } catch (JSONException e) {
                        order = null;
                    }
                }
                if (order == null) {
                    if (callback != null) {
                        callback.onPrepayIdRequestFailed(activity);
                    }
                    return;
                }
                // Success is reported before WeChat is asked, so it fires even if sendReq then
                // refuses the request.
                if (callback != null) {
                    callback.onPrepayIdRequestSuccess(activity);
                }
                sendToWechat(activity, order);
            }
        });
        return true;
    }

    private void sendToWechat(Activity activity, JSONObject order) {
        PayReq req = new PayReq();
        // appId falls back to WECHAT_APP_ID when the order lacks it; the other fields become empty
        // strings when missing.
        req.appId = order.optString("appId", WECHAT_APP_ID);
        req.partnerId = order.optString("partnerId");
        req.prepayId = order.optString("prepayId");
        req.nonceStr = order.optString("nonceStr");
        req.timeStamp = order.optString("timeStamp");
        // The order's "package" key feeds packageValue.
        req.packageValue = order.optString("package");
        req.sign = order.optString("sign");
        // The API object always uses WECHAT_APP_ID, even when the order supplied its own appId.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID);
        // A refused send is only logged; the PayCallback is not told.
        if (!api.sendReq(req)) {
            Logger.warn("PayManager", "wechat pay request not sent");
        }
    }
}
