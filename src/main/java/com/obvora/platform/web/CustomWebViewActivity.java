/*
 * Hosts a full-screen WebView with a title bar, back button and share view, and sets it up in
 * onCreate so subclasses only need to call loadUrl. onCreate turns on JavaScript, zoom, image
 * loading, DOM storage, a database, geolocation and an app cache, then attaches chrome, client and
 * script-bridge handlers that receive this activity. The back key walks the page history before
 * leaving the screen, and finish blanks the page before the activity closes.
 */
package com.obvora.platform.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;

public class CustomWebViewActivity extends BaseActivity {
    protected WebView webView;
    protected View shareView;
    protected TextView titleView;

    /**
     * titleView is only assigned in onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public final void updateTitle(String title) {
        this.titleView.setText(title);
    }

    public final void loadUrl(String url) {
        // A null or empty URL, or a call before onCreate has set webView, is ignored silently
        // instead of loading anything.
        if ((url != null) && (!TextUtils.isEmpty(url)) && (this.webView != null)) {
            this.webView.loadUrl(url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_start);
        this.webView = ((WebView) findViewById(R.id.game_webview));

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        this.shareView = findViewById(R.id.share);
        this.titleView = ((TextView) findViewById(R.id.title));

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);

        // The same private app directory holds both the web database and the geolocation
        // permission database.
        String databasePath = getApplicationContext().getDir("web_database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databasePath);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databasePath);

        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Caps the app cache at 8388608 bytes, which is 8 × 1024 × 1024, or 8 MiB.
        settings.setAppCacheMaxSize(8388608L);

        this.webView.setWebChromeClient(new WebChromeHandler(this));
        this.webView.setWebViewClient(new WebClientHandler(this));
        // Page scripts reach the handler under the global name GameJavascriptBridge, so renaming
        // this string breaks any page that calls it.
        this.webView.addJavascriptInterface(new JsBridgeHandler(this), "GameJavascriptBridge");
    }

    @Override
    public void finish() {
        Log.d("CustomWebViewActivity", "finish");
        // Loading about:blank before finishing stops running scripts and media on the current
        // page.
        this.webView.loadUrl("about:blank");
        this.webView.freeMemory();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves to the previous page in the WebView history; the screen closes only
        // once there is no history left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView != null) && (this.webView.canGoBack())) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
