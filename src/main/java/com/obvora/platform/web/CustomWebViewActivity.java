package com.obvora.platform.web;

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

    public final void updateTitle(String paramString) {
        this.titleView.setText(paramString);
    }

    public final void loadUrl(String paramString) {
        if ((paramString != null) && (!TextUtils.isEmpty(paramString)) && (this.webView != null)) {
            this.webView.loadUrl(paramString);
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.game_start);
        this.webView = ((WebView) findViewById(R.id.game_webview));

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        this.shareView = findViewById(R.id.share);
        this.titleView = ((TextView) findViewById(R.id.title));

        WebSettings localWebSettings = this.webView.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setSupportZoom(true);

        localWebSettings.setLoadsImagesAutomatically(true);
        localWebSettings.setDatabaseEnabled(true);

        String str = getApplicationContext().getDir("web_database", 0).getPath();
        localWebSettings.setDatabasePath(str);
        localWebSettings.setDomStorageEnabled(true);
        localWebSettings.setGeolocationEnabled(true);
        localWebSettings.setGeolocationDatabasePath(str);

        localWebSettings.setAppCacheEnabled(true);
        localWebSettings.setAppCachePath(getApplicationContext().getDir("cache", 0).getPath());
        localWebSettings.setCacheMode(-1);
        localWebSettings.setAppCacheMaxSize(8388608L);

        this.webView.setWebChromeClient(new WebChromeHandler(this));
        this.webView.setWebViewClient(new WebClientHandler(this));
        this.webView.addJavascriptInterface(new JsBridgeHandler(this), "GameJavascriptBridge");
    }

    @Override
    public void finish() {
        Log.d("CustomWebViewActivity", "finish");
        this.webView.loadUrl("about:blank");
        this.webView.freeMemory();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        boolean bool;
        if ((paramInt == KeyEvent.KEYCODE_BACK) && (this.webView != null) && (this.webView.canGoBack())) {
            this.webView.goBack();
            bool = true;
        } else {
            bool = super.onKeyDown(paramInt, paramKeyEvent);
        }
        return bool;
    }
}
