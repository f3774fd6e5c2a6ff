/*
 * Shows a web page in a WebView with a loading indicator over it. The URL comes from saved state
 * or the launch intent under URL_KEY. onCreate sets up the WebView, then the loading view, then
 * loads the URL; loadPage depends on that order because it shows the indicator. http and https
 * links followed inside the page go through loadPage again so the indicator reappears, and
 * onPageFinished hides it.
 */
package com.obvora.platform.bagPage.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.view.LoadingView;

public class PublishInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String URL_KEY = "URL_KEY";
    private WebView webView;
    private ViewGroup loadingContainer;
    private String url;
    LoadingView loadingHelper;
    String currentUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Saved state takes precedence; if neither bundle holds URL_KEY, url stays null and
        // nothing is loaded.
        if (savedInstanceState != null) {
            restoreUrl(savedInstanceState);
        } else {
            restoreUrl(getIntent().getExtras());
        }
        initWebView();
        bindLoadingView();
        loadInitialUrl();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URL is saved only when it is set, which matches the null check in restoreUrl.
        if (url != null) {
            outState.putString(URL_KEY, url);
        }
    }

    private void bindLoadingView() {
        loadingContainer = (ViewGroup) findViewById(R.id.loading_view);
        loadingHelper = new LoadingView(getLayoutInflater());
        loadingHelper.attachTo(loadingContainer);
    }

    private void loadInitialUrl() {
        // The page is loaded only when the URL is not empty.
        if (!StringUtils.isEmpty(url)) {
            loadPage(url);
        }
    }

    private void restoreUrl(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(URL_KEY) != null) {
            url = savedInstanceState.getString(URL_KEY);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        findViewById(R.id.back).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        // Plugin state is set only on versions newer than FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        webSettings.setSupportMultipleWindows(true);

        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);


        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so a page with a certificate error is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView this URL was already handled here.
                return myShouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (view != null) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                // Hides the indicator that loadPage showed.
                loadingHelper.hideLoading();
            }
        });
    }




    public boolean myShouldOverrideUrlLoading(String url) {
        boolean handled = false;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            loadPage(url);
            handled = true;
        }
        return handled;
    }

    private void loadPage(String url) {
		currentUrl = "";
        // loadingHelper must already exist here, which is why bindLoadingView runs before
        // loadInitialUrl.
        loadingHelper.showLoading();
        webView.loadUrl(url);
    }


    /**
     * Passes the URL under URL_KEY, the key that restoreUrl reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, PublishInfoActivity.class);
        intent.putExtra(URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
