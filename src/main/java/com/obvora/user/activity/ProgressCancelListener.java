/*
 * Cancel handler for the waiting dialog shared by the bind-phone and reset-password pages; it
 * forwards to the dismissProgressDialog of whichever page it was constructed with.
 */
package com.obvora.user.activity;

import android.content.DialogInterface;

/**
 * 用户取消登录等待框. 绑定手机页和重置密码页共用.
 */
class ProgressCancelListener implements DialogInterface.OnCancelListener {

    private BindMobileActivity bindActivity;
    private ResetPasswordActvity resetActivity;

    ProgressCancelListener(BindMobileActivity activity) {
        this.bindActivity = activity;
    }

    ProgressCancelListener(ResetPasswordActvity activity) {
        this.resetActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Exactly one field is non-null, set by the chosen constructor.
        if (bindActivity != null) {
            bindActivity.dismissProgressDialog();
        } else {
            resetActivity.dismissProgressDialog();
        }
    }
}
