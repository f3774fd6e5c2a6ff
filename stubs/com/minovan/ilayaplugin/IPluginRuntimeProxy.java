// Stand-in for the Laya plugin SDK's runtime proxy type (com.minovan.ilayaplugin; the SDK is served
// by no registry): what the host offers a running plugin.
package com.minovan.ilayaplugin;

import android.os.Bundle;
import android.webkit.ValueCallback;

public interface IPluginRuntimeProxy {

    int laya_get_url(String url);

    int laya_get_url_notify(String url, ValueCallback valueCallback);

    Object laya_get_value(String key);

    Object laya_invoke_Method(String key, Bundle data);

    int laya_post_url(String url, int ioType, String param, boolean isAppend);

    int laya_post_url_notify(String url, int ioType, String param, boolean isAppend, ValueCallback valueCallback);

    boolean laya_set_value(String key, Object value);

    void laya_stop_game_engine();
}
