/*
 * Routes page navigation in the WebView. Links with certain app schemes are handed to an external
 * app through an ACTION_VIEW intent on the hosting activity, and every other URL goes to a
 * URLInterrupt built from the game id, which a caller can swap later. When title events are
 * switched on, each finished page posts its title on the default EventBus. Certificate errors stop
 * the load.
 */
package com.pelmevia.android.app.obvora.view.common.web;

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
import com.pelmevia.android.app.obvora.view.common.web.login.URLInterrupt;

import org.greenrobot.eventbus.EventBus;

public class SystemWebViewClient extends WebViewClient {
	URLInterrupt mURLInterrupt;
	Activity mActivity;
	boolean mEnableTitleChanged = false;

	public SystemWebViewClient(String gameId, Activity activity) {
		mURLInterrupt = new URLInterrupt(gameId);
		this.mActivity = activity;
	}

	/**
	 * Replaces the interrupt built from the game id in the constructor. URLs that none of the
	 * scheme cases handle go to the new interrupt.
	 */
	public void setURLInterrupt(URLInterrupt gotoInterrupt) {
		this.mURLInterrupt = gotoInterrupt;
	}

	public void setTitleChangedEnabled(boolean enable) {
		mEnableTitleChanged = enable;
	}

	public boolean isEnableTitleChanged() {
		return mEnableTitleChanged;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Do not load pages whose certificate could not be verified.
		handler.cancel();
	}
	
	@Override
	public void onPageFinished(final WebView view, String url) {
		super.onPageFinished(view, url);
		if(mEnableTitleChanged) {
			// The title is read 10 ms after the finish callback, on the view's thread, and is then
			// sent as a TitleEvent.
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
		// Stays true for the three app schemes, so the WebView never loads them itself. This holds
		// even when no app accepts the intent and only a warning is logged.
		boolean rs = true;
		if (mUri.getScheme().equals("mqqapi") && mUri.getHost().equals("forward")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(mUri);
			try {
				mActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w(SystemWebViewClient.class.getName(), "No app can open " + url, e);
			}
		} else if (mUri.getScheme().equals("weixin") && mUri.getHost().equals("wap")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(mUri);
			try {
				mActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w(SystemWebViewClient.class.getName(), "No app can open " + url, e);
			}
		} else if (mUri.getScheme().equals("mqqopensdkapi")) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(mUri);
			try {
				mActivity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Log.w(SystemWebViewClient.class.getName(), "No app can open " + url, e);
			}
		} else {
			// For all other URLs, the interrupt alone decides whether the WebView loads the URL.
			rs = mURLInterrupt.shouldOverrideUrlLoading(view, url);
		}
		return rs;
	}
}
