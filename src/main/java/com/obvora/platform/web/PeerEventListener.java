/*
 * Turns platform replies into actions on the web game activity. A login check or a login stores
 * the result as the user and then calls onReady. A pay result shows a toast, and a finish command
 * calls back().
 */
package com.obvora.platform.web;

import android.widget.Toast;

import com.obvora.platform.app.PeerListener;

import org.json.JSONObject;

/**
 * 网页游戏页收到的平台回复: 登录结果作为当前用户交给页面 (再通知页面就绪), 支付结果提示,
 * 结束命令关闭页面.
 */
class PeerEventListener implements PeerListener {

    private final RichWebActivity activity;

    PeerEventListener(RichWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckLogin(JSONObject result) {
        // A login-check reply is handled exactly like a fresh login.
        onLogin(result);
    }

    @Override
    public void onLogin(JSONObject result) {
        activity.user = result;
        activity.onReady();
    }

    @Override
    public void onPay(JSONObject result) {
        // Only a result field equal to "0" counts as paid; a missing field yields an empty string
        // and reads as not completed.
        boolean paid = "0".equals(result.optString("result"));
        Toast.makeText(activity, paid ? "支付成功" : "支付未完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish() {
        activity.back();
    }
}
