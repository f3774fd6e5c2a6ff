/*
 * Hosts a Cordova web view in a layout that also has a navigation bar, a title, a share button and
 * a progress bar. onCreate sets that layout and caches the widgets, and createViews later places
 * the web view inside it. Page events arrive as Cordova messages in onMessage and drive the title
 * and the progress bar. Load errors lead to a bundled error page or an error message. The back key
 * closes the activity rather than going back in web history.
 */
package com.obvora.platform.web;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.util.Logger;
import com.tencent.smtt.sdk.QbSdk;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomWebActivity extends CordovaActivity {

    private ViewGroup webContainer;

    protected ViewGroup contentLayout;

    protected FrameLayout navBar;
    protected TextView titleView;
    protected View shareButton;
    /**
     * Last URL given to loadUrl or restored by subclasses; reload uses it for bundled pages.
     */
    protected String url;

    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);// 半透明

        // 硬件加速
        try {
            // Build.VERSION.SDK is a string, so it is parsed, and the catch keeps a bad value from
            // stopping onCreate.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB){
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_web);

        this.webContainer = (ViewGroup)findViewById(R.id.webView1);
        this.contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        initViews();
        // Both branches set initialized, so loadUrl loads at once after onCreate; the X5 engine
        // name only adds a log line, and SystemWebViewEngine is assumed when no webview preference
        // exists.
        if (preferences.getString("webview", SystemWebViewEngine.class.getCanonicalName())
                .equals("com.obvora.platform.web.engine.x5.X5WebViewEngine")) {
            Logger.info("CustomCordovaActivity", "NOT preInit");
            initialized = true;
        } else {
            initialized = true;
        }
    }

    @Override
    protected void createViews() {
        // The web view goes into the layout's container instead of filling the window, so the nav
        // and progress bars stay in place; webContainer must already have been found in onCreate.
        webContainer.addView(appView.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        if (preferences.contains("BackgroundColor")) {
            int bkgColor = preferences.getInteger("BackgroundColor", Color.BLACK);
            appView.getView().setBackgroundColor(bkgColor);
        }
        appView.getView().requestFocusFromTouch();
    }

    /**
     * While false, loadUrl only stores the URL without loading it.
     */
    boolean initialized = false;

    private QbSdk.PreInitCallback webInitCallback = new WebInitCallback(this);

    @Override
    public void loadUrl(String url) {
        if (!initialized) {
            Logger.info("CustomCordovaActivity", "loadUrl waiting for init completed.");
            this.url = url;
        } else {
            Logger.info("CustomCordovaActivity", "loadUrl");
            this.url = url;
            super.loadUrl(url);
        }
    }

    /** 为 false 时 reload 不重新加载 (进了房间的游戏不能刷新). */
    private boolean refreshable = true;

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    /**
     * Does nothing after setRefreshable(false). A page under the bundled asset folder is loaded
     * again from the stored url field. Any other page is reloaded from the engine's current URL,
     * and the false argument keeps the navigation stack.
     */
    protected void reload() {
        if (refreshable && appView != null) {
            CordovaWebViewEngine ct = appView.getEngine();
            if (ct != null) {
                if (ct.getUrl().startsWith("file:///android_asset/www/")) {
                    loadUrl(getUrl());
                } else {
                    ct.loadUrl(ct.getUrl(), false);
                }
            }
        }

    }

    public String getUrl() {
        return url;
    }

    @Override
    public Object onMessage(String id, Object data) {
        Object ret = null;
        if ("onReceivedTitle".equals(id)) {
            String title;
            try {
                JSONObject jsonObject = (JSONObject) data;
                title = jsonObject.getString("title");
                showTitle(title);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("onPageFinished".equals(id)) {
            String url = (String) data;
            onPageFinished(url);
        } else if ("onProgressChanged".equals(id)) {
            Integer newProgress = (Integer) data;
            onProgressChanged(newProgress);
        } else {
            ret = super.onMessage(id, data);
        }

        return ret;
    }

    protected void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
    }

    protected void onProgressChanged(Integer newProgress) {
        Log.d("CustomCordovaActivity", "onProgressChanged:" + newProgress);
        // Against the maximum of 100 set in initViews, 40 shows the bar two fifths full, while 100
        // or more hides it.
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() != View.VISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedError(final int errorCode, final String description, final String failingUrl) {
        String errorUrl = preferences.getString("errorUrl", null);
        if (errorUrl != null && !failingUrl.startsWith("file:///android_asset/www/") && appView != null) {
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.path(errorUrl);
            uriBuilder.appendQueryParameter("url", failingUrl);

            String errorPageUrl = "file:///android_asset/www/" + uriBuilder.build().toString();
            if (errorPageUrl != null && errorPageUrl.length() > 0) {
                runOnUiThread(new ErrorPageRunnable(CustomWebActivity.this, CustomWebActivity.this, errorPageUrl));
            }
        } else {
            runOnUiThread(new ErrorMessageRunnable(CustomWebActivity.this, CustomWebActivity.this, description, failingUrl));
        }
    }

    /**
     * Titles over 14 characters keep their first 14 plus an ellipsis, so a 20-character title
     * shows 14 characters and three dots; shorter or null titles are set unchanged.
     */
    private void showTitle(String title) {
        if (title != null && title.length() > 14) {
            this.setTitle(title.subSequence(0, 14) + "...");
        } else {
            this.setTitle(title);
        }
    }

    private void initViews() {
        navBar = (FrameLayout) findViewById(R.id.nav_bar);
        View backButton = findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.web_title);
        shareButton = findViewById(R.id.share);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setMax(100);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    public void setBarVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        navBar.setVisibility(v);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setShareVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.INVISIBLE;
        shareButton.setVisibility(v);
    }

    public void back() {
        this.finish();
    }

    // 返回键按下时拦截，抬起时执行 back()
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dealed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                dealed = true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                this.back();
                dealed = true;
            }
        }

        // Only events not consumed above, meaning every key other than back, reach the default
        // dispatch.
        if (!dealed) {
            dealed = super.dispatchKeyEvent(event);
        }
        return dealed;
    }
}
