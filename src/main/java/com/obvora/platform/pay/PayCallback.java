/*
 * Callback for the pay flow: prepay order success or failure, and payment failure, each given a
 * context.
 */
package com.obvora.platform.pay;

import android.content.Context;

/**
 * 支付过程的结果: 预支付订单取到或失败, 支付失败.
 */
public interface PayCallback {
    void onPrepayIdRequestSuccess(Context context);

    void onPrepayIdRequestFailed(Context context);

    void onPayFailed(Context context);
}
