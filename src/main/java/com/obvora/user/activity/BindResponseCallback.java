/*
 * Handles the bind request reply. A network error shows a connection tip, and success opens the
 * bind-success dialog. A failure shows the text that CaptchaCountdown.messageOf derives from the
 * reply, with a default bind-failed text.
 */
package com.obvora.user.activity;

import com.obvora.platform.net.GameRequest;
import com.obvora.user.manager.CaptchaCountdown;

/**
 * 绑定手机的结果: 成功时弹出成功提示, 失败时提示原因.
 */
class BindResponseCallback implements GameRequest.RequestCallback {

    private final BindMobileActivity activity;

    BindResponseCallback(BindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        activity.showTip("网络连接失败");
    }

    @Override
    public void onCompleted(boolean success, String data) {
        if (success) {
            activity.showBindSuccessDialog();
        } else {
            activity.showTip(CaptchaCountdown.messageOf(data, "绑定失败"));
        }
    }
}
