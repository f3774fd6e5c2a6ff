/*
 * Decides how the fragment's WebView handles navigation and page events. Addresses with the
 * mqqapi, weixin or mqqopensdkapi schemes are handed to the system as VIEW intents, and every
 * other address goes to a URLInterrupt built from the game id. The client also implements
 * URLLoader, so the interrupt can load pages into the wrapped view through it. When enabled, it
 * posts each finished page's title on EventBus.
 */
package com.pelmevia.android.app.obvora.view.common.web.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmevia.android.app.obvora.event.TitleEvent;
import com.pelmevia.android.app.obvora.view.common.web.URLLoader;
import com.pelmevia.android.app.obvora.view.common.web.login.URLInterrupt;

import org.greenrobot.eventbus.EventBus;

public class SystemWebViewClient extends WebViewClient implements URLLoader {
    URLInterrupt mURLInterrupt;
    Activity mActivity;
    /**
     * Off by default. The fragment turns it on for mall pages, and its back-key handling reads it.
     */
    boolean mEnableTitleChanged = false;
    WebView webView;

    public SystemWebViewClient(WebView view, String gameId, Activity activity) {
        mURLInterrupt = new URLInterrupt(gameId);
        this.mActivity = activity;
        this.webView = view;
    }

    public void setURLInterrupt(URLInterrupt gotoInterrupt) {
        mURLInterrupt = gotoInterrupt;
    }

    public void setTitleChangedEnabled(boolean b) {
        mEnableTitleChanged = b;
    }

    public boolean isEnableTitleChanged() {
        return mEnableTitleChanged;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels the load on every certificate error, so such pages are never shown.
        handler.cancel();
    }

    @Override
    public void onPageFinished(final WebView view, String url) {
        super.onPageFinished(view, url);
        if(mEnableTitleChanged) {
            // After 10 ms, posts a TitleEvent with whatever title the view holds at that moment.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new TitleEvent(view.getTitle()));
                }
            }, 10);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Log.v(SystemWebViewClient.class.getName(), url);
        Uri mUri = Uri.parse(url);
        // mqqapi requires host "forward" and weixin requires host "wap", while mqqopensdkapi
        // accepts any host. Each branch returns true even when no activity handles the intent, so
        // the WebView never loads these addresses itself.
        if (mUri.getScheme().equals("mqqapi") && mUri.getHost().equals("forward")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(mUri);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(SystemWebViewClient.class.getName(), e);
            }
            return true;
        } else if (mUri.getScheme().equals("weixin") && mUri.getHost().equals("wap")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(mUri);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(SystemWebViewClient.class.getName(), e);
            }
            return true;
        }else if (mUri.getScheme().equals("mqqopensdkapi")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(mUri);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w(SystemWebViewClient.class.getName(), e);
            }
            return true;
        }

        // Any other address is decided by the interrupt, which receives this client as its loader.
        return mURLInterrupt.shouldOverrideUrlLoading(this, url);
    }

    @Override
    public void loadUrl(String url) {
        // Loads into the view passed at construction, not into the view of the current callback.
        webView.loadUrl(url);
    }
}
