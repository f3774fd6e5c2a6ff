/*
 * Every constructor runs init, which adds a horizontal ProgressBar as a child of the WebView and
 * installs a ProgressChromeClient. setWebChromeClient wraps the caller's client in a new
 * ProgressChromeClient, so the bar keeps following page progress whatever client is set.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin loading bar along its top edge, hidden once the page has loaded. A chrome
 * client set by the caller still gets every progress and title call.
 */
public class ProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3dp rounded, never below one pixel: density 2 gives 6px, and density 0.1 gives 1px
        // instead of 0.
        int height = Math.max(1, Math.round(3 * context.getResources().getDisplayMetrics().density));
        // WebView's LayoutParams take an x and y position; 0, 0 pins the bar to the top-left
        // corner.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // The ProgressBar sets the ClipDrawable's level from the progress, and the drawable shows
        // that fraction of the orange fill, growing from the left edge.
        mProgressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.rgb(250, 131, 51)),
                Gravity.LEFT, ClipDrawable.HORIZONTAL));
        mProgressBar.setMax(100);
        addView(mProgressBar);
        super.setWebChromeClient(new ProgressChromeClient(null));
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Each call replaces the previous wrapper, so only the last client given receives calls;
        // null leaves only the bar.
        super.setWebChromeClient(new ProgressChromeClient(client));
    }

    private class ProgressChromeClient extends WebChromeClient {
        private final WebChromeClient mClient;

        ProgressChromeClient(WebChromeClient client) {
            mClient = client;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
            mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            if (mClient != null) {
                mClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mClient != null) {
                mClient.onReceivedTitle(view, title);
            }
        }
    }
}
