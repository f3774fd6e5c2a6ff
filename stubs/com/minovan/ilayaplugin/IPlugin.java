// Stand-in for the Laya plugin SDK's plugin type (com.minovan.ilayaplugin; the SDK is served by no
// registry): a loaded game plugin as the host drives it.
package com.minovan.ilayaplugin;

import android.content.res.Configuration;
import android.view.View;

public interface IPlugin {

    void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy);

    void game_plugin_set_option(String key, String value);

    void game_plugin_init();

    View game_plugin_get_view();

    void game_plugin_onStop();

    void game_plugin_onPause();

    void game_plugin_onResume();

    boolean game_plugin_intercept_key(int key);

    void game_plugin_configonChanged(Configuration config);
}
