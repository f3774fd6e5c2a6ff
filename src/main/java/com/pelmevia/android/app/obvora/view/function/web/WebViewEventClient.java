/*
 * Passes the URLs the WebView asks about through a LoginInterrupt built from the handler and game
 * id. The interrupt's answer decides whether the WebView loads them itself.
 */
package com.pelmevia.android.app.obvora.view.function.web;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmevia.android.app.obvora.view.function.web.filter.LoginInterrupt;

public class WebViewEventClient extends WebViewClient {

    WebHandler mWebHandler;

    LoginInterrupt mLoginInterrupt;

    public WebViewEventClient(WebHandler handler, String gameId) {
        this.mLoginInterrupt = new LoginInterrupt(handler, gameId);
        this.mWebHandler = handler;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.v(WebViewEventClient.class.getName(), url);
        // Returning true here stops the WebView from loading the URL.
        return this.mLoginInterrupt.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
