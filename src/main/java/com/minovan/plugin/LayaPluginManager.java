/*
 * Holds one process-wide instance that wires the plugin layer together. initialize loads the
 * download config script into JsConfig, builds the LayaShowModule that manages the activity's
 * views, and creates a PluginProxy that runs the plugin. Every other method forwards to that
 * PluginProxy, so calling any of them before initialize throws NullPointerException.
 */
package com.minovan.plugin;

import android.app.Activity;
import android.content.res.Configuration;

import com.minovan.iexternalinterface.ILoadingView;
import com.minovan.iexternalinterface.IPluginListener;
import com.minovan.util.JsConfig;
import com.obvora.common.widget.virtualbutton.VirtualButtonView;

public class LayaPluginManager {
    PluginProxy m_pluginProxy = null;
    LayaShowModule m_webchromeClient;
    private static LayaPluginManager _instance;

    public static LayaPluginManager getInstance() {
        if (_instance == null) {
            _instance = new LayaPluginManager();
        }
        return _instance;
    }

    public boolean initialize(Activity activity,
                              ILoadingView loadingView,
                              IPluginListener iPuginListener,
                              VirtualButtonView.Listener virtualButtonListener) {

        // Loaded first so the JsConfig entries that download code reads by plugin name are
        // available before anything starts.
        JsConfig.getInstance().LoadConfigJs(activity.getApplicationContext(), "js/DownloadConfig.js");
        m_webchromeClient = new LayaShowModule(activity, loadingView, iPuginListener, virtualButtonListener);
        m_pluginProxy = new PluginProxy(activity, m_webchromeClient);
        return true;
    }

    public void setFullScreen(boolean enable) {
        m_pluginProxy.setFullScreen(enable);
    }

    public void setScreenOrientation(String enableString) {
        m_pluginProxy.setScreenOrientation(enableString);
    }

    public void setOption(String key, String value) {
        m_pluginProxy.setOption(key, value);
    }

    public void start(String pakName) {
        m_pluginProxy.start(pakName);
    }

    public void onPause() {
        m_pluginProxy.onPause();
    }

    public void onResume() {
        m_pluginProxy.onResume();
    }

    /**
     * Teardown goes through exit, which stops any loaded game plugin and hides its view.
     */
    public void onDestroy() {
        m_pluginProxy.exit();
    }

    public void onConfigurationChanged(Configuration config) {
        m_pluginProxy.onConfigurationChanged(config);
    }
}
