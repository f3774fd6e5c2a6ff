/*
 * Handles the OK button of the payment result dialog by closing the dialog and finishing
 * PayActivity, which leaves the payment page.
 */
package com.obvora.platform.pay;

import android.content.DialogInterface;

/**
 * 支付结果框的确定: 关闭支付页.
 */
class PositiveClickListener implements DialogInterface.OnClickListener {

    private final PayActivity activity;

    PositiveClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
