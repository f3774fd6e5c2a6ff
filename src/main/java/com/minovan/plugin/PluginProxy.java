/*
 * Runs a game plugin for the host app. start spawns a worker thread in which a PluginProxy-owned
 * PluginPlayer loads the plugin, and the loaded IPlugin comes back as message 100 through this
 * Handler. The handler then applies queued options, initializes the plugin and has the show module
 * display its view on the main thread. The same object acts as the plugin's runtime proxy,
 * answering path queries and stop requests, and forwards pause, resume, configuration and key
 * events to the plugin while one is loaded. Static helpers delete or probe per-game cache
 * directories in external storage and in the app data directory.
 */
package com.minovan.plugin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;

import com.minovan.ilayaplugin.IPlugin;
import com.minovan.ilayaplugin.IPluginRuntimeProxy;
import com.minovan.util.FileUtils;
import com.minovan.util.ILayaShowModule;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * As a Handler built with the no-argument constructor, it delivers messages on the looper of the
 * thread that constructed it.
 */
public class PluginProxy extends Handler implements IPluginRuntimeProxy {
    private static String Tag = "PluginProxy";
	private Context m_context = null;
	private ILayaShowModule m_webChromeClient = null;
	private long mCallStartTime = 0;
	private View m_View = null;
	/**
	 * Non-null from start until startGameEngine finishes or onStop runs; the SoPath and LibDir
	 * lookups dereference it, so they only work during that window.
	 */
	PluginPlayer m_pluginMgr = null;
	private IPlugin m_GamePlugin = null;
	private boolean isGameRunning=false;
	/**
	 * Set only when a pause actually reached a loaded plugin, so onResume does nothing without an
	 * earlier pause.
	 */
	private boolean isPause = false;
    /**
     * Options set before the plugin loads wait here; startGameEngine applies them once and then
     * clears them.
     */
    private HashMap<String,String> m_OptionHashMap =null;
	private int m_ScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	private Boolean m_isFullScreen = true;
	private String m_pluginName;
	/**
	 * One main-looper handler shared by all instances, created on first use.
	 */
	private static Handler mHandlerOnUi = null;

    private static final String mGameCacheDirInSdcard =
			Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
			"game_cache/";
	private static String _layaSystemCache = "/data/data/com.obvora.platform/files/game_cache/";

	/** 清除所有缓存文件 */
	public static void deleteAllCache() {
		Log.d(Tag, "PluginProxy.deleteAllCache");
		FileUtils.delAllFile(mGameCacheDirInSdcard);
		FileUtils.delAllFile(_layaSystemCache);
	}

	/** 清除指定游戏的缓存文件 */
	public static void deleteCache(String name, String hash) {
		Log.d(Tag, "PluginProxy.deleteCache engine name=" + name + "  dir=" + hash);

		FileUtils.delAllFile(mGameCacheDirInSdcard + name + File.separator + hash);
		FileUtils.delAllFile(_layaSystemCache + name + File.separator + hash);
	}

	/** 判断指定游戏的缓存文件是否存在 */
	public static boolean cacheExist(String name, String hash) {
		Log.d(Tag, "PluginProxy.cacheExist name=" + name + "  dir=" + hash);

		boolean result = false;
		File dir = null;

		dir = new File(mGameCacheDirInSdcard + name + File.separator + hash);
		if (dir.exists() && dir.isDirectory()) {
			File[] fileArray = dir.listFiles();
			if (fileArray != null && fileArray.length != 0) {
				Log.d(Tag, "PluginProxy.cacheExist cache in sdcard");
				return true;
			}
		}

		dir = new File(_layaSystemCache + name + File.separator + hash);
		if (dir.exists() && dir.isDirectory()) {
			File[] fileArray = dir.listFiles();
			if (fileArray != null && fileArray.length != 0) {
				Log.d(Tag, "PluginProxy.cacheExist cache in data");
				return true;
			}
		}

		Log.d(Tag, "PluginProxy.cacheExist return false");
		return result;
	}

	public PluginProxy(Context context, ILayaShowModule webChromeClient) {
		m_context = context;
		m_webChromeClient = webChromeClient;
	}

	/**
	 * A call within 1000 ms of the previous call is ignored, and the timestamp is updated even
	 * then. Calls at 0, 600 and 1200 ms therefore start only once, because each gap is 600 ms.
	 */
	public void start(final String pluginName){
		long currentTime = System.currentTimeMillis();
		if (currentTime - mCallStartTime > 1000) {
			mCallStartTime = currentTime;
		}else {
			Log.d(Tag, "PluginProxy.start: double click button");
			mCallStartTime = currentTime;
			return;
		}
		m_pluginName = pluginName;

		m_pluginMgr= new PluginPlayer(m_context,this,m_webChromeClient);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				m_pluginMgr.LoadGamePlugin(pluginName);
			}
		});
		thread.start();
		// Set as soon as loading begins, before the plugin exists.
		isGameRunning = true;
	}

	/**
	 * Only message 100 is acted on, and its obj must be an IPlugin or the cast throws.
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100: // 插件加载完成
				m_GamePlugin = (IPlugin)msg.obj;
				startGameEngine();
				break;
			default:
				break;
		}
	}

    public void exit() {
		Log.d(Tag, "PluginProxy.exit");
		onStop();
    }

	public boolean isGameRunning(){
		return isGameRunning;
	}

	/**
	 * Teardown order: hide the loading view if loading was still in progress, stop the plugin,
	 * then hide the plugin view, which reports Plugin_Finish. The plugin reference is cleared
	 * outside the try, so it is dropped even if a step throws. Calling this with nothing loaded
	 * still reports Plugin_Finish.
	 */
	private void onStop(){
		Log.d(Tag, "PluginProxy.onStop");
		try {
			isGameRunning = false;
			m_View = null;

			if (m_pluginMgr != null) {
				m_pluginMgr.hiddenLoadingView();
				m_pluginMgr = null;
			}

			if (m_GamePlugin!=null)
				m_GamePlugin.game_plugin_onStop();

			onHideCustomView();
		}catch (Exception e){
			e.printStackTrace();
		}
		m_GamePlugin= null;
	}

	/**
	 * View callbacks must run on the main thread: they run immediately when already there and are
	 * otherwise posted to run later.
	 */
	private void onHideCustomView(){
		if (Looper.myLooper() == Looper.getMainLooper()) {
			onHideCustomViewImpl();
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onHideCustomViewImpl();
				}
			});
		}
	}

	final void onHideCustomViewImpl(){
		m_webChromeClient.onHidePluginView();
	}

	private void runOnUiThread(Runnable runnable) {
		if (mHandlerOnUi == null)
            mHandlerOnUi = new Handler(Looper.getMainLooper());
        mHandlerOnUi.post(runnable);
	}

	public void onPause() {
		Log.d(Tag, "PluginProxy.onPause");
		if (m_GamePlugin !=null) {
            m_GamePlugin.game_plugin_onPause();
			isPause = true;
        }
        }

	public void onResume() {
		Log.d(Tag, "PluginProxy.onResume");
		if (m_GamePlugin !=null && isPause) {
            m_GamePlugin.game_plugin_onResume();
            isPause = false;
        }
        }

    /**
     * Returns -1 when no plugin is loaded, 1 when the plugin consumed the key, and 0 when it did
     * not.
     */
    public int intercept_key (int key) {
        if (m_GamePlugin == null)
            return -1;

		return m_GamePlugin.game_plugin_intercept_key(key) ? 1 : 0;
        }

	public void onConfigurationChanged(Configuration config) {
        if (m_GamePlugin!=null)
			m_GamePlugin.game_plugin_configonChanged(config);
	}

	public void setOption(String optionKey, String optionValue) {
		Log.d(Tag, "PluginProxy.setOption key=" + optionKey + "  value=" + optionValue);

		if (m_OptionHashMap == null)
			m_OptionHashMap = new HashMap<String, String>();
		m_OptionHashMap.put(optionKey, optionValue);
	}

	// 控制是否全屏显示
	public void setFullScreen(boolean enable) {
		m_isFullScreen = enable;
    }

	/**
	 * Any value other than "portrait", including unknown strings, selects landscape; a null
	 * argument throws NullPointerException.
	 */
	public void setScreenOrientation(String enableString) {
		Log.d(Tag, "PluginProxy.setScreenOrientation");

		if(enableString.equals("portrait"))
			m_ScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		else if(enableString.equals("landscape"))
			m_ScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		else
			m_ScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	/**
	 * Queues the data on this handler, so handleMessage runs on its looper whichever thread calls
	 * this, such as the loader thread.
	 */
	public  void dispatchMessage(int id, Object data){
		Message msg = this.obtainMessage(id);
		msg.obj = data;
		this.sendMessage(msg);
	}

	/**
	 * The runtime proxy is set first so the plugin can call back during option handling and init;
	 * the view is fetched only after init. Any exception tears everything down through onStop.
	 */
	private void startGameEngine(){
	    try{
			m_GamePlugin.game_plugin_set_runtime_proxy(this);
            if (m_OptionHashMap!=null){
                for (Map.Entry<String, String> entry : m_OptionHashMap.entrySet()) {
                    m_GamePlugin.game_plugin_set_option(entry.getKey(), entry.getValue());
                }
                m_OptionHashMap.clear();
            }
			m_GamePlugin.game_plugin_init();
			m_View = m_GamePlugin.game_plugin_get_view();
			onShowCustomView();

            // Clearing the loader here makes later SoPath or LibDir queries throw
            // NullPointerException.
            m_pluginMgr = null;
	    }catch (Exception e){
	        e.printStackTrace();
	        onStop();
        }
	}

	private void onShowCustomView(){
		if (Looper.myLooper() == Looper.getMainLooper()) {
			onShowCustomViewImpl();
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onShowCustomViewImpl();
				}
			});
		}
	}

	final void onShowCustomViewImpl(){
		m_webChromeClient.onShowPluginView(m_View,m_ScreenOrientation,m_isFullScreen);
	}
	
	/**
	 * URL requests, method invocation and laya_set_value are not handled: they return 0, null or
	 * false.
	 */
	@Override
	public int laya_get_url(String url) {
		return 0;
	}
	@Override
	public int laya_get_url_notify(String url,
			ValueCallback valueCallback) {
		return 0;
	}
	/**
	 * Keys match ignoring case, and unknown keys return null. For plugin "alpha", CacheDirInSdcard
	 * yields the external-storage game_cache path followed by "alpha/".
	 */
	@Override
	public Object laya_get_value(String key) {

        Log.d(Tag, "laya_get_value key=" + key);

        Object ret = null;
		
        if (key.equalsIgnoreCase("SoPath") || key.equalsIgnoreCase("LibDir")) {
            ret = m_pluginMgr.getSoPath();
        } else if (key.equalsIgnoreCase("CacheDirInSdcard")) {
			ret = mGameCacheDirInSdcard + m_pluginName + File.separator ;
		} else if (key.equalsIgnoreCase("CacheDir")) {
			ret = _layaSystemCache + m_pluginName + File.separator ;
        }

        return ret;
	}

	@Override
	public Object laya_invoke_Method(String key, Bundle data) {
		return null;
	}
	@Override
	public int laya_post_url(String url, int ioType, String param, boolean isAppend) {
		return 0;
	}
	@Override
	public int laya_post_url_notify(String url, int ioType, String param, boolean isAppend, ValueCallback valueCallback) {
		return 0;
	}
	@Override
	public boolean laya_set_value(String key, Object value) {
		return false;
	}
	/**
	 * A stop requested by the plugin runs the same teardown as exit.
	 */
	@Override
	public void laya_stop_game_engine() {
		Log.d(Tag, "laya_stop_game_engine");
		onStop();
	}

}
