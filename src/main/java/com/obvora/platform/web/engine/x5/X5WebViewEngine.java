/*
 * Adapts an X5 SDK WebView to Cordova's CordovaWebViewEngine contract so a Cordova host can drive
 * it like its default engine. The constructors only store the view and preferences and build a
 * cookie manager. init must follow; it records the Cordova collaborators, applies the web settings
 * and JavaScript interfaces, then registers an online-events bridge mode and the _cordovaNative
 * bridge. Navigation, history, timer and teardown calls go straight to the wrapped view. The inner
 * WebViewCallbackForwarder sends the SDK's touch and scroll callbacks back into the view's handle*
 * methods.
 */
package com.obvora.platform.web.engine.x5;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.obvora.platform.web.LBJavascriptBridge;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;
import com.tencent.smtt.utils.TbsLog;

import org.apache.cordova.CordovaBridge;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaResourceApi;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.ICordovaCookieManager;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginManager;

public class X5WebViewEngine implements CordovaWebViewEngine {

	protected final X5CordovaWebView webView;
	protected final X5CookieManager cookieManager;
	protected CordovaInterface cordovaInterface;
	protected CordovaResourceApi resourceApi;
	protected PluginManager pluginManager;
	protected NativeToJsMessageQueue messageQueue;
	protected CordovaWebView cordovaWebView;
	protected CordovaWebViewEngine.Client engineClient;
	protected CordovaPreferences preferences;
	protected CordovaBridge bridge;
	private BroadcastReceiver configReceiver;
	
	/**
	 * Installed on the view by configureWebView, so touch and scroll callbacks reach the view's
	 * handlers only after init has run.
	 */
	WebViewCallbackForwarder callbackClient = new WebViewCallbackForwarder();

	/**
	 * Builds its own X5CordovaWebView from the context. preferences may be null here; init then
	 * takes them from the parent Cordova view.
	 */
	public X5WebViewEngine(Context context, CordovaPreferences preferences) {
		this(new X5CordovaWebView(context), preferences);
    }

	public X5WebViewEngine(X5CordovaWebView webView) {
	    this(webView, null);
	}

	public X5WebViewEngine(X5CordovaWebView webView, CordovaPreferences preferences) {
		this.preferences = preferences;
	    this.webView = webView;
	    // The cookie manager is bound to the view at construction, so getCookieManager already
	    // works before init.
	    cookieManager = new X5CookieManager(webView);
    }
	
	/**
	 * Called only from init, after the fields are set. preferences must be non-null by now because
	 * preferences.getString is called with no check, and cordovaInterface is handed to the
	 * LBJavascriptBridge.
	 */
	private void configureWebView() {
		webView.setWebViewCallbackClient(callbackClient);
		// When the extension object is null, only an error is logged and the client extension is
		// skipped. All settings below are still applied.
		if(webView.getX5WebViewExtension()!=null){
			webView.getX5WebViewExtension().setWebViewClientExtension(new X5WebViewClientExtension(this));
			Bundle data = new Bundle();
		webView.getX5WebViewExtension().invokeMiscMethod("someExtensionMethod",
		data);
		}
		else{
		TbsLog.e("x5engine","CoreVersion");
		}
        WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setSupportMultipleWindows(false);

		settings.setLoadWithOverviewMode(true);

		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		settings.setAppCacheMaxSize(Long.MAX_VALUE);
		// Each storage path is a private directory under the application context, which getDir
		// creates if it is absent, so it does not depend on the activity context.
		settings.setAppCachePath(webView.getContext().getApplicationContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
		settings.setDatabasePath(webView.getContext().getApplicationContext().getDir("databases", Context.MODE_PRIVATE).getPath());
		settings.setGeolocationDatabasePath(webView.getContext().getApplicationContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
		settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// OverrideUserAgent wins over AppendUserAgent. For example, a default agent "X" with
		// AppendUserAgent "Foo" becomes "X Foo". If neither preference is set, the default agent
		// is left as it is.
		String ua = settings.getUserAgentString();
		String overrideUserAgent = preferences.getString("OverrideUserAgent", null);
		if (overrideUserAgent != null) {
			settings.setUserAgentString(overrideUserAgent);
		} else {
			String appendUserAgent = preferences.getString("AppendUserAgent", null);
			if (appendUserAgent != null) {
				settings.setUserAgentString(ua + " " + appendUserAgent);
			}
		}

		// Exposes LBJavascriptBridge to page scripts under that same name. Unlike _cordovaNative
		// in exposeBridge, it is added with no API-level check.
		webView.addJavascriptInterface(new LBJavascriptBridge(this, cordovaInterface), "LBJavascriptBridge");
		
		long time = System.currentTimeMillis();
		TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
		
		// The sync manager must be created before getInstance is called on it; it is then asked to
		// sync cookies.
		CookieSyncManager.createInstance(webView.getContext());
		CookieSyncManager.getInstance().sync();
	}
	
	
    @Override
    public void init(CordovaWebView parentWebView, CordovaInterface cordova, CordovaWebViewEngine.Client client,
            CordovaResourceApi resourceApi, PluginManager pluginManager, NativeToJsMessageQueue nativeToJsMessageQueue) {
        // Guards against a second init: once cordovaInterface has been stored, calling init again
        // throws IllegalStateException.
        if (this.cordovaInterface != null) {
            throw new IllegalStateException();
        }
        // Preferences given to the constructor take precedence. The parent view's preferences are
        // used only when none were given.
        if (preferences == null) {
            preferences = parentWebView.getPreferences();
        }
        // These fields are assigned before configureWebView because it reads preferences and
        // cordovaInterface.
        cordovaWebView = parentWebView;
        cordovaInterface = cordova;
        engineClient = client;
        this.resourceApi = resourceApi;
        this.pluginManager = pluginManager;
        this.messageQueue = nativeToJsMessageQueue;
		webView.init(this, cordova);
		
		configureWebView();
		
		// The online-events mode is registered before the CordovaBridge is built over the same
		// plugin manager and queue. The bridge is then exposed to scripts.
		nativeToJsMessageQueue.addBridgeMode(new NativeToJsMessageQueue.OnlineEventsBridgeMode(new X5OnlineEventsDelegate(this)));
		bridge = new CordovaBridge(pluginManager, nativeToJsMessageQueue);
        exposeBridge(webView, bridge);
    }

    public CordovaWebView getCordovaWebView() {
        return cordovaWebView;
    }

    public ICordovaCookieManager getCookieManager() {
        return cookieManager;
    }

    @Override
    public View getView() {
        return webView;
    }

    /**
     * Below API 17 (JELLY_BEAN_MR1) the _cordovaNative interface is not added at all and only an
     * info line is logged. Native-to-JS messages then rely on the bridge modes registered with the
     * queue.
     */
    private static void exposeBridge(WebView webView, CordovaBridge bridge) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.i("X5WebViewEngine", "Disabled addJavascriptInterface() bridge since Android version is old.");
            return;
        }
        webView.addJavascriptInterface(new X5ExposedJsApi(bridge), "_cordovaNative");
    }

    @Override
    public void loadUrl(String url, boolean clearNavigationHistory) {
       // clearNavigationHistory is ignored; the URL is simply loaded.
       webView.loadUrl(url);
   }

    public void reload() {
        webView.reload();
    }

    @Override
    public void evaluateJavascript(String js, final android.webkit.ValueCallback<String> callback) {
        webView.evaluateJavascript(js, new com.tencent.smtt.sdk.ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onReceiveValue(value);
                }
            }
        });
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void clearCache() {
        webView.clearCache(true);
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean canGoForward() {
        return webView.canGoForward();
    }

    public boolean goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
            return true;
        }
        return false;
    }

    @Override
    public void setPaused(boolean value) {
        if (value) {
            webView.pauseTimers();
        } else {
            webView.resumeTimers();
        }
    }

    @Override
    public void destroy() {
        webView.networkAvailability.unregister();

        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
        if (configReceiver != null) {
            try {
                webView.getContext().unregisterReceiver(configReceiver);
            } catch (Exception e) {
                Log.e("X5WebViewEngine", "Error unregistering configuration receiver: " + e.getMessage(), e);
            }
        }

    }
	
	
	/**
	 * Each callback calls the matching handle* method on the wrapped view and passes the view
	 * argument through. Boolean results are returned unchanged, so the wrapped view decides
	 * whether an event is consumed.
	 */
	class WebViewCallbackForwarder implements WebViewCallbackClient{

		@Override
		public boolean onTouchEvent(MotionEvent event, View view) {
			return webView.handleTouchEvent(event,view);
		}


		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		@Override
		public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
				int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent,
				View view) {
			return webView.handleOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
		}

		@Override
		public void computeScroll(View view) {
			 webView.handleComputeScroll(view);
		}

		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		@Override
		public void onOverScrolled(int scrollX, int scrollY,
				boolean clampedX, boolean clampedY,View view) {
			webView.handleOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
		}

		@Override
		public void onScrollChanged(int l, int t, int oldl, int oldt,View view) {
			webView.handleScrollChanged(l, t, oldl, oldt,view);
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent event, View view) {
			return webView.handleDispatchTouchEvent(event,view);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event,View view) {
			return webView.handleInterceptTouchEvent(event,view);
		}
	}


	public String getTitle() {
        return webView.getTitle();
    }

}
