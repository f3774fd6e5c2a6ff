/*
 * Finishes the pay activity when the result dialog is cancelled, for example with the back key.
 */
package com.obvora.platform.pay;

import android.content.DialogInterface;

/**
 * 支付结果框被取消: 关闭支付页.
 */
class CancelListener implements DialogInterface.OnCancelListener {

    private final PayActivity activity;

    CancelListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
