/*
 * Object exposed to page script for Cordova's native bridge; each method hands its arguments
 * straight to CordovaBridge. The IllegalAccessException in each signature comes from CordovaBridge
 * checking bridgeSecret.
 */
package com.obvora.platform.web.engine.x5;

import android.webkit.JavascriptInterface;

import org.apache.cordova.CordovaBridge;
import org.apache.cordova.ExposedJsApi;
import org.json.JSONException;

/**
 * 页面里 _cordovaNative 的方法, 交给 CordovaBridge.
 */
class X5ExposedJsApi implements ExposedJsApi {

    private final CordovaBridge bridge;

    X5ExposedJsApi(CordovaBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    @JavascriptInterface
    public String exec(int bridgeSecret, String service, String action, String callbackId, String arguments)
            throws JSONException, IllegalAccessException {
        // Returns the result string CordovaBridge produces for the call, which goes back to the
        // script as the call's value.
        return bridge.jsExec(bridgeSecret, service, action, callbackId, arguments);
    }

    @Override
    @JavascriptInterface
    public void setNativeToJsBridgeMode(int bridgeSecret, int value) throws IllegalAccessException {
        bridge.jsSetNativeToJsBridgeMode(bridgeSecret, value);
    }

    @Override
    @JavascriptInterface
    public String retrieveJsMessages(int bridgeSecret, boolean fromOnlineEvent) throws IllegalAccessException {
        // fromOnlineEvent tells the bridge whether the fetch was triggered by an online/offline
        // toggle.
        return bridge.jsRetrieveJsMessages(bridgeSecret, fromOnlineEvent);
    }
}
