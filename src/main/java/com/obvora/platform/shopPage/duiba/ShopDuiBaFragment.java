/*
 * Hosts the points shop in a WebView fragment. On view creation it builds a request URL, with the
 * user's id and token when logged in, and sends it to the server through GameRequest with a
 * ShopUrlCallback. setupWebView installs the duiba_app JavaScript bridge and loads homeUrl, so
 * homeUrl must already hold the shop address when it runs. handleUrl sorts each navigated link
 * into loading in place, dialing, logging in, opening a CreditActivity or handing off to another
 * app. The static needRefresh and needReload flags decide in onResume whether to refetch the shop
 * URL, reload the page or let the page reset a new window.
 */
package com.obvora.platform.shopPage.duiba;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obvora.common.state.LoginState;
import com.obvora.platform.R;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.EggView;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;

public class ShopDuiBaFragment extends BaseFragment {


	EggView loadingOverlay;
	WebView webView;
	private View rootView;
	private int requestCode = 100;
	public static boolean needRefresh = false;
	public static boolean needReload = false;
	LoginListener userListener = new ShopUserListener(this);
	String homeUrl = "";
	String pendingUrl = "";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.webview_fragment, container, false);

		// The overlay must exist before requestShopUrl runs, since that call shows it, and
		// initWebView must run before anything touches webView.
		initLoadingView(inflater);

		registerCreditsListener();
		
		initWebView();

		
		requestShopUrl();

		
		UserManager.getInstance().addLoginListener(userListener);
		return rootView;
	}

	private void initLoadingView(LayoutInflater inflater) {
		loadingOverlay = new EggView(inflater, (ViewGroup) rootView);
	}

	private void registerCreditsListener() {
		// The listener lives in a static field of CreditActivity, and handleUrl only starts a
		// login redirect while that field is non-null.
		CreditActivity.creditsListener = new CreditsListener(this);
	}
	

	final void setupWebView() {
		// The bridge is installed before the first load, so the home page can already see
		// window.duiba_app.
		webView.addJavascriptInterface(new DuibaJsBridge(this), "duiba_app");
		loadUrl(homeUrl);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// From KitKat on, the script runs with a result callback; older versions run it as a
			// javascript: URL and get no result back.
			webView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new JsResultCallback(this));
		} else {
			webView
					.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
		}

		webView.setWebViewClient(new ShopWebViewClient(this));
	}
	
	final void requestShopUrl() {
		loadingOverlay.showLoading();
		GameRequest.request(buildUrl(), new ShopUrlCallback(this));
	}

	final boolean handleUrl(WebView view, String url) {
		Uri uri = Uri.parse(url);
		boolean returnValue = true;
		// The method returns false only for URLs that are neither tel: nor http(s), for example
		// mailto:a; every other branch returns true, including a dblogin link when no credits
		// listener is set.
		if (homeUrl.equals(url)) {
			loadUrl(url);
		} else if (url.startsWith("tel:")) {
			// 电话URL处理
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(intent);
		} else if (url.startsWith("http://") || url.startsWith("https://")) {
			// Only an exact path match counts, so /client/dblogin/x falls through to the later
			// checks.
			if("/client/dblogin".equals(uri.getPath())) {
				if (CreditActivity.creditsListener != null ) {
					// Login
					webView.post(new LoginRedirectTask(this));
				}
			}else if (url.contains("dbnewopen")) {
				// 需要新开webview的链接
				Intent intent = new Intent();
				intent.setClass(getActivity(), CreditActivity.class);
				intent.putExtra("navColor", "#ffa634");
				intent.putExtra("titleColor", "#ffffff");
				intent.putExtra("url", url.replace("dbnewopen", "none"));
				startActivityForResult(intent, requestCode);
			}else if(url.endsWith(".apk") || url.contains(".apk?")){
				// apk下载
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} else if (uri.getHost() != null && uri.getHost().equals(Uri.parse(homeUrl).getHost())) {
				loadUrl(url);
			} else {
				// 商城以外的主机不在带 duiba_app 接口的页面里打开
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		} else {
			returnValue = false;
		}
		return returnValue;
	}

	private void loadUrl(String url) {
		// Each load clears pendingUrl and shows the overlay before the WebView starts loading.
		pendingUrl = "";
		loadingOverlay.showLoading();
		webView.loadUrl(url);
	}

	private void initWebView() {
		webView = (WebView)rootView.findViewById(R.id.creditfragmentwebview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSaveFormData(true);
		settings.setSavePassword(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		}
		settings.setSupportMultipleWindows(true);
		webView.setLongClickable(true);
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setDrawingCacheEnabled(true);

		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
		
	}
	
	@Override
	public String getTitle() {
		return "兑生活";
	}

	@Override
	public boolean isLoginRequired() {
		return false;
	}

	@Override
	public int getPageType() {
		return 0;
	}


	public String buildUrl() {

		UrlBuilder urlBuilder = new UrlBuilder();
		UserManager um = UserManager.getInstance();

		//url 生成
		urlBuilder.setBaseUrl("https://www.platform.example/lbcsp/duiba/getUrl.json");
		// Without a login or user info, the URL carries no userId or token.
		if(um.getLoginState() == LoginState.Logined && um.getUserInfo() != null) {
			urlBuilder.addParam("userId", UserManager.getInstance().getUserInfo().getUserId());
			urlBuilder.addParam("token", UserManager.getInstance().getUserInfo().getToken());
		}
		return urlBuilder.toString();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This pairs with addLoginListener in onCreateView, so the fragment stops getting login
		// events once it is destroyed.
		UserManager.getInstance().removeLoginListener(userListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 通过onResume的方式控制
		if (needRefresh) {
			requestShopUrl();
			needRefresh = false;
		} else if (needReload) {
			// 刷新当前页面，重下载
			webView.reload();
			needReload = false;
		} else {
			// duiba提供的js方法，处理新开窗口的复位，如已复位，不执行任何操作
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ResumeJsCallback(this));
			} else {
				webView
						.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
			}
		}
	}


	class ReloadClickListener implements View.OnClickListener
	{
		String url;
		public ReloadClickListener(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			// Goes through loadUrl, so the overlay shows while the shop home loads.
			loadUrl(homeUrl);

		}

	}




}
