/*
 * Lets Cordova's online-events bridge mode toggle the engine WebView's network flag, which fires
 * online or offline in the page, and run those toggles on the activity's UI thread.
 */
package com.obvora.platform.web.engine.x5;

import org.apache.cordova.NativeToJsMessageQueue;

/**
 * Cordova 的 online 事件桥: 用 WebView 的网络状态切换通知页面取消息.
 */
class X5OnlineEventsDelegate implements NativeToJsMessageQueue.OnlineEventsBridgeMode.OnlineEventsBridgeModeDelegate {

    private final X5WebViewEngine engine;

    X5OnlineEventsDelegate(X5WebViewEngine engine) {
        this.engine = engine;
    }

    @Override
    public void setNetworkAvailable(boolean value) {
        engine.webView.setNetworkAvailable(value);
    }

    @Override
    public void runOnUiThread(Runnable r) {
        engine.cordovaInterface.getActivity().runOnUiThread(r);
    }
}
