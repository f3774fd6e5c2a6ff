/*
 * Hosts a credits-mall page in a WebView below a navigation bar built in code, with a back label
 * and a title that follows the loaded page. The bar's colours come from the navColor and
 * titleColor extras. Links stay in this WebView, except that a link whose path is /client/dblogin
 * goes to the shared creditsListener. Leaving from the first page sets RESULT_OK and raises
 * ShopDuiBaFragment.needReload.
 */
package com.obvora.platform.shopPage.duiba;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 兑吧商城新开的页面: 顶部导航条 (返回和标题, 颜色取 navColor / titleColor) 下是网页 url.
 * 页内的登录地址交给 creditsListener; 再要新开的地址仍在本页打开.
 */
public class CreditActivity extends Activity {

    /**
     * Static, so all instances and the fragment's JS bridge share it; while it is null, login
     * links load as ordinary pages.
     */
    public static CreditsListener creditsListener;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing or unparsable colour falls back to a fixed opaque default for the bar and to
        // white for the text.
        int navColor = parseColor(intent.getStringExtra("navColor"), 0xFFFFA634);
        int titleColor = parseColor(intent.getStringExtra("titleColor"), Color.WHITE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(navColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(titleColor);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bar.addView(back);
        final TextView title = new TextView(this);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 lets the title take all the space left after the back label.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Only the path is compared, so any host or query with that path matches; for
                // example, …/client/dblogin?x=1 goes to the listener together with the page's
                // current URL.
                if ("/client/dblogin".equals(uri.getPath()) && creditsListener != null) {
                    creditsListener.onLoginClick(view, view.getUrl());
                    return true;
                }
                // Every other link opens in this same WebView, with "dbnewopen" in the URL
                // replaced by "none"; returning true stops the WebView from also loading the
                // original URL.
                view.loadUrl(url.replace("dbnewopen", "none"));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }
        });
        // Height 0 with weight 1 makes the WebView fill everything below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(intent.getStringExtra("url"));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot read, such as "abc",
     * and that case returns the fallback just as null does.
     */
    private static int parseColor(String value, int fallback) {
        try {
            return value != null ? Color.parseColor(value) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first, and only from the first page does it leave the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            ShopDuiBaFragment.needReload = true;
            finish();
        }
    }
}
