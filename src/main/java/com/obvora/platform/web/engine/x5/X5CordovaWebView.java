/*
 * X5 WebView subclass used as Cordova's engine view. init must run before pages load: it stores
 * the engine, installs a client that sends each navigation attempt and page finish to the engine's
 * client, and registers the connectivity receiver. The handle* methods let X5's view callbacks
 * fall back to the WebView's default touch and scroll handling through the matching super_ calls.
 * NetworkAvailability turns connectivity broadcasts into setNetworkAvailable calls, which the page
 * sees as online and offline events.
 */
package com.obvora.platform.web.engine.x5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.apache.cordova.CordovaInterface;

/**
 * Cordova 用的 X5 WebView: 页面导航和加载完成交给引擎的 Client; 触摸和滚动经 X5 的回调转回
 * 这里的 handle* 方法, 由 WebView 自己处理; 网络连通变化通知页面.
 */
public class X5CordovaWebView extends WebView {

    /**
     * Set in init; the client callbacks read it through the outer instance, so init must run
     * before any page loads.
     */
    private X5WebViewEngine parentEngine;

    /** 网络连通状态的监听, 引擎销毁时注销. */
    final NetworkAvailability networkAvailability = new NetworkAvailability();

    public X5CordovaWebView(Context context) {
        super(context);
    }

    void init(X5WebViewEngine parentEngine, CordovaInterface cordova) {
        this.parentEngine = parentEngine;
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The engine client's answer decides whether the WebView drops this load (true) or
                // continues it (false).
                return X5CordovaWebView.this.parentEngine.engineClient.onNavigationAttempt(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                X5CordovaWebView.this.parentEngine.engineClient.onPageFinishedLoading(url);
            }
        });
        // Registered here; repeated register calls do nothing because of the registered flag.
        networkAvailability.register();
    }

    public boolean handleTouchEvent(MotionEvent event, View view) {
        // Returns whether the default WebView touch handling consumed the event.
        return super_onTouchEvent(event);
    }

    public boolean handleOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                      int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                      boolean isTouchEvent, View view) {
        return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void handleComputeScroll(View view) {
        super_computeScroll();
    }

    public void handleOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
        super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    public void handleScrollChanged(int l, int t, int oldl, int oldt, View view) {
        super_onScrollChanged(l, t, oldl, oldt);
    }

    public boolean handleDispatchTouchEvent(MotionEvent event, View view) {
        return super_dispatchTouchEvent(event);
    }

    public boolean handleInterceptTouchEvent(MotionEvent event, View view) {
        return super_onInterceptTouchEvent(event);
    }

    /** 把网络是否可用告诉页面 (页面的 online/offline 事件). */
    void setNetworkAvailable(boolean available) {
        ((android.webkit.WebView) getView()).setNetworkAvailable(available);
    }

    /**
     * A connectivity receiver bound to the view's context; the registered flag makes repeat
     * register or unregister calls do nothing.
     */
    class NetworkAvailability extends BroadcastReceiver {
        private boolean registered;

        void register() {
            if (!registered) {
                // CONNECTIVITY_ACTION is broadcast whenever the active network changes.
                getContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                registered = true;
            }
        }

        void unregister() {
            if (registered) {
                getContext().unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service and the absence of an active network both end up as
            // null, which counts as offline.
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            // True only when an active network reports it is connected; e.g. WiFi dropping with no
            // other network gives false.
            setNetworkAvailable(info != null && info.isConnected());
        }
    }
}
