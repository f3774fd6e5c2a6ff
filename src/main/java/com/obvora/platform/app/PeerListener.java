package com.obvora.platform.app;

import org.json.JSONObject;

/**
 * PeerReceiver 收到的平台回复: 查询登录, 登录, 支付的结果, 以及结束命令.
 */
public interface PeerListener {
    void onCheckLogin(JSONObject result);

    void onLogin(JSONObject result);

    void onPay(JSONObject result);

    void onFinish();
}
