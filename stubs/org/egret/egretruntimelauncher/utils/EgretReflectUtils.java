// Stand-in for the Egret runtime launcher's reflection helpers (org.egret.egretruntimelauncher; the
// launcher is served by no registry). The runtime hands the host a Nest proxy object of its own
// classes: its parameters are read from its getParam() (a JSON string or object), and a result is
// handed back through its callback(String) with the result's JSON text.
package org.egret.egretruntimelauncher.utils;

import android.util.Log;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class EgretReflectUtils {

    private static final String TAG = "EgretReflectUtils";

    /** The proxy's parameters; an empty object when it has none. */
    public static JSONObject getNestProxyParam(Object proxy) {
        try {
            Object param = proxy.getClass().getMethod("getParam").invoke(proxy);
            if (param instanceof JSONObject) {
                return (JSONObject) param;
            }
            if (param != null) {
                return new JSONObject(param.toString());
            }
        } catch (Exception e) {
            Log.w(TAG, "no parameters on " + proxy, e);
        }
        return new JSONObject();
    }

    public static void invokeNestProxyCallback(Object proxy, JSONObject result) {
        try {
            Method callback = proxy.getClass().getMethod("callback", String.class);
            callback.invoke(proxy, result.toString());
        } catch (Exception e) {
            Log.w(TAG, "cannot call back " + proxy, e);
        }
    }
}
