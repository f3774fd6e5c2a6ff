// Stand-in for the Laya plugin SDK's player (com.minovan.plugin.PluginPlayer; the SDK and its
// native runtime are served by no registry). LoadGamePlugin fetches the plugin the way the player
// does, through the app's DownloadProxy (version check, download and unzip into files/plugins/<name>/,
// with the progress on the loading view), but loads no native code: the plugin it hands to the
// PluginProxy shows a plain view naming the plugin. When the plugin cannot be had, the game ends.
package com.minovan.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.minovan.download.DownloadProxy;
import com.minovan.download.IDownloadSessionListener;
import com.minovan.ilayaplugin.IPlugin;
import com.minovan.ilayaplugin.IPluginRuntimeProxy;
import com.minovan.util.ILayaShowModule;

public class PluginPlayer {

    /** The message that hands PluginProxy a loaded plugin. */
    private static final int MSG_PLUGIN_LOADED = 100;

    private final Context context;
    private final PluginProxy proxy;
    private final ILayaShowModule showModule;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private DownloadProxy downloadProxy;

    public PluginPlayer(Context context, PluginProxy proxy, ILayaShowModule showModule) {
        this.context = context;
        this.proxy = proxy;
        this.showModule = showModule;
    }

    /** Runs on a worker thread: the download is done here. */
    public void LoadGamePlugin(final String pluginName) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                showModule.onShowLoadingView();
            }
        });
        final boolean[] ready = {false};
        downloadProxy = new DownloadProxy(context, pluginName);
        downloadProxy.prepare(new IDownloadSessionListener() {
            private long received;

            @Override
            public void onDownloadStart() {
                downloadProxy.prepareDownload(this);
            }

            @Override
            public void onDownloadProgress(int bytes) {
                received += bytes;
                int size = downloadProxy.getPluginSize();
                final int progress = size > 0 ? (int) Math.min(100, received * 100 / size) : 0;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showModule.onLoadingProgress(progress);
                    }
                });
            }

            @Override
            public void onDownloadSuccessed() {
                ready[0] = true;
            }

            @Override
            public void onDownloadFailed() {
                ready[0] = false;
            }
        });
        hiddenLoadingView();
        if (ready[0]) {
            proxy.dispatchMessage(MSG_PLUGIN_LOADED, new NamedPlugin(context, pluginName));
        } else {
            proxy.laya_stop_game_engine();
        }
    }

    /** Where the plugin's native libraries are unpacked. */
    public String getSoPath() {
        return downloadProxy == null ? null : downloadProxy.getPluginPath();
    }

    public void hiddenLoadingView() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                showModule.onHideLoadingView();
            }
        });
    }

    /** The plugin in place of the native one: a plain view that names it. */
    private static class NamedPlugin implements IPlugin {
        private final Context context;
        private final String name;
        private View view;

        NamedPlugin(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        @Override
        public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
            // No engine calls back into the host here.
        }

        @Override
        public void game_plugin_set_option(String key, String value) {
            // No engine reads options here.
        }

        @Override
        public void game_plugin_init() {
            TextView text = new TextView(context);
            text.setText("Laya 插件: " + name);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.BLACK);
            text.setGravity(Gravity.CENTER);
            view = text;
        }

        @Override
        public View game_plugin_get_view() {
            return view;
        }

        @Override
        public void game_plugin_onStop() {
            view = null;
        }

        @Override
        public void game_plugin_onPause() {
            // Nothing runs that could pause.
        }

        @Override
        public void game_plugin_onResume() {
            // Nothing runs that could resume.
        }

        @Override
        public boolean game_plugin_intercept_key(int key) {
            return false;
        }

        @Override
        public void game_plugin_configonChanged(Configuration config) {
            // The plain view lays itself out again.
        }
    }
}
