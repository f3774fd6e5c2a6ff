/*
 * Cordova plugin whose URL hooks each log their decision. The three allow checks return null,
 * meaning no opinion, so other plugins or Cordova's defaults decide. Opening external URLs and
 * overriding URL loading both return false.
 */
package com.obvora.platform.web.plugin;

import android.util.Log;

import org.apache.cordova.CordovaPlugin;

public class MyAndroid extends CordovaPlugin {

	@Override
	public Boolean shouldAllowRequest(String url) {
		Log.d("MyAndroid", "shouldAllowRequest null");
		return null;
	}

	@Override
	public Boolean shouldAllowNavigation(String url) {
		Log.d("MyAndroid", "shouldAllowNavigation null");
		return null;
	}

	@Override
	public Boolean shouldAllowBridgeAccess(final String url) {
		Log.d("MyAndroid", "shouldAllowBridgeAccess null");
		return null;
	}

	@Override
	public Boolean shouldOpenExternalUrl(String url) {
		Log.d("MyAndroid", "shouldOpenExternalUrl false");
		return false;
	}

	@Override
	public boolean onOverrideUrlLoading(String url) {
		Log.d("MyAndroid", "onOverrideUrlLoading false");
		return false;
	}

}
