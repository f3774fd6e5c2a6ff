// Stand-in for the Tencent X5 (TBS) WebViewClient. Its calls come from the system client that
// com.tencent.smtt.sdk.WebView sets on the system WebView it holds.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * False lets the web view load the url itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
