/*
 * Hosts one web page in a fragment. On creation it checks the URL, sizes and configures the web
 * view, and sets up progress and back-key handling. It then takes a game id from game-start URLs
 * to fetch game info and open a danmu panel, and loads the page through SystemWebViewClient.
 * EventBus events drive reloading, refreshing and the login dialog. App broadcasts are forwarded
 * into the page as a JavaScript callback, and a JsHandler is exposed to page script as "JsHandler"
 * and stopped when the view is destroyed.
 */
package com.pelmevia.android.app.obvora.view.common.web;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.TaskGameAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.event.AndroidCallJS;
import com.pelmevia.android.app.obvora.event.RefreshEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.floating.DanmuFragment;
import com.pelmevia.android.app.obvora.view.common.web.login.OnLoginListener;
import com.pelmevia.android.app.obvora.view.common.web.webview.AdvancedWebView;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.utils.AutoUtils;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class WebFragment extends BaseFragment {

	@Bind(R.id.wv_radish)
	AdvancedWebView mWvRadish;

	@Bind(R.id.pb_loading)
	ProgressBar mPbLoading;

	SystemWebViewClient mClient;
	JsHandler mJsHandler;

	/**
	 * The key "webUrl" is also used to hand a long-pressed image URL to ImageSaveDialogFragment.
	 */
	@Restore("webUrl")
	String mUrl;

	@Restore("margin")
	boolean mMargin = false;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_web_client;
	}

	@Override
	protected void afterActivityCreate(Bundle savedInstanceState) {
		super.afterActivityCreate(savedInstanceState);
		// Without a URL the activity is closed and none of the setup below runs. mClient,
		// mJsHandler and the receiver registration then stay absent.
		if(TextUtils.isEmpty(mUrl)) {
			Toast.makeText(getActivity(), getString(R.string.url_is_null), Toast.LENGTH_LONG).show();
			getActivity().finish();
		} else {
			Log.v(WebFragment.class.getName(), "open url = " + mUrl);
			RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams)mWvRadish.getLayoutParams();
			if(mMargin) {
				int footer = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(R.dimen.web_footer_height));
				int header = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(R.dimen.web_header_height));
				// The scaled header and footer heights become negative margins. With a header of
				// 120 and a footer of 90, the margins are top -120 and bottom -90, which stretches
				// the view past both edges by those amounts.
				int top = header * -1;
				int bottom = footer * -1;
				mLayoutParams.setMargins(0, top, 0, bottom);
				mWvRadish.setLayoutParams(mLayoutParams);
				Log.v(WebFragment.class.getName(), "margin top = " + top + " margin bottom = " + bottom);
			}
			setting();
			setChromeClient();
			bindBackKey();
			// Must come before the client is built, because it sets mGameId synchronously from a
			// game-start URL. For other URLs, mGameId is still null when it is passed to
			// SystemWebViewClient.
			loadGameInfo();
			mClient = new SystemWebViewClient(mGameId, getActivity());
			// Pages under the platform's mall address get title events and no caching. The title
			// flag also lets onBackKeyPressed step back in page history.
			if(mUrl.contains(RadishDataLayer.getInstance().getPlatform().getMall())) {
				mClient.setTitleChangedEnabled(true);
				mWvRadish.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			}
			mWvRadish.setWebViewClient(mClient);
			mWvRadish.loadUrl(AccessToken.merge(mUrl));
			setupClickListener();
			// From API 33 the receiver is registered as not exported, so only broadcasts from
			// within the app reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getActivity().registerReceiver(androidCallJSReceiver, new IntentFilter("action_android_call_js"), Context.RECEIVER_NOT_EXPORTED);
			} else {
				getActivity().registerReceiver(androidCallJSReceiver, new IntentFilter("action_android_call_js"));
			}
			mJsHandler = new JsHandler(getActivity());
			mWvRadish.addJavascriptInterface(mJsHandler, "JsHandler");
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(mJsHandler != null){
			mJsHandler.onStop();
		}
	}

	@Subscribe
	public void reloadWebView(NetworkInfo tmpInfo) {
		// Game pages are left as they are when a network event arrives. Other pages are loaded
		// afresh from mUrl, which drops any in-page navigation.
		if(!mUrl.contains("/game/start/")){
			mWvRadish.loadUrl(AccessToken.merge(mUrl));
		}
	}

	@Override
	public void onDestroy() {
		mWvRadish.onDestroy();
		// Unregistering throws if the receiver was never registered, as happens when the URL was
		// empty. The catch lets the fragment finish destroying.
		try {
			if(androidCallJSReceiver != null) {
				getActivity().unregisterReceiver(this.androidCallJSReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	String mGameId = null;
	private void loadGameInfo() {
		if(mUrl.contains("/game/start/")) {
			loadGameInfo(mUrl);
		}
	}

	private void loadGameInfo(String url) {
		// For "/game/start/42?a=1", the split drops the query and leaves "/game/start/42". The
		// text after the marker then gives mGameId "42".
		String mGameUrl = url.split("\\?")[0];
		int index = mGameUrl.indexOf("/game/start/");
		mGameId = mGameUrl.substring(index + "/game/start/".length(), mGameUrl.length());
		Log.v(WebFragment.class.getName(), "url = " + url + " game id = " + mGameId);
		call(new GetGameInfoAction(mGameId), new SimpleAction.SimpleCallback<GameInfo>() {
			@Override
			public void onSuccess(GameInfo gameInfo, final BaseEntity entity) {
				super.onSuccess(gameInfo, entity);
				// A shortcut is built only from non-null info. It is both posted on EventBus and
				// passed under "game" to a DanmuFragment in the fr_danmu container.
				if(gameInfo != null) {
					GameShortCut gsc = new GameShortCut();
					gsc.mIcon = gameInfo.getImageUrl();
					gsc.mUrl = gameInfo.getPlayUrl();
					gsc.mDescription = gameInfo.getDescription();
					gsc.mTitle = gameInfo.getName();
					gsc.mGameId = mGameId;
					EventBus.getDefault().post(gsc);
					Bundle bundle = new Bundle();
					bundle.putSerializable("game", gsc);
					start(DanmuFragment.class, R.id.fr_danmu, bundle);
				}
			}
		});
		// The trimmed id must be a plain integer. An id such as "42/", left by a trailing slash,
		// makes parseInt throw.
		if(mGameId != null && mGameId.trim().length() > 0) {
			call(new TaskGameAction(Integer.parseInt(mGameId.trim())), new CallBack<ActionEntity>() {
				@Override
				public void onSuccess(ActionEntity actionEntity) {

				}

				@Override
				public void onFinish() {

				}
			});
		}
	}
	private void setChromeClient() {
		showLoading(getString(R.string.loading));
		mWvRadish.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// The first progress report closes the loading dialog shown above. The bar then
				// stays visible until progress reaches 100, when it is hidden.
				hideLoading();
				mPbLoading.setVisibility(newProgress < 100?View.VISIBLE:View.GONE);
				mPbLoading.setProgress(newProgress);
			}
		});
	}
	
	private void setting() {
		// Appends a fixed suffix to the existing user agent instead of replacing it.
		String ua = mWvRadish.getSettings().getUserAgentString() + ";micro59yx";
		mWvRadish.getSettings().setUserAgentString(ua);
		mWvRadish.setGeolocationEnabled(false);
		mWvRadish.setMixedContentAllowed(true);
		mWvRadish.setCookiesEnabled(true);
		mWvRadish.setThirdPartyCookiesEnabled(true);
	}

	private void bindBackKey() {
		mWvRadish.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean rs = false;
				// Consumes the back key only while the page has history. Otherwise the key passes
				// on to the host.
				if (keyCode == KeyEvent.KEYCODE_BACK && mWvRadish.canGoBack()) {
					mWvRadish.goBack();
					rs = true;
				}
				return rs;
			}
		});
	}

	@Subscribe
	public void login(OnLoginListener dismiss) {
		Bundle mBundle = new Bundle();
		// OnLoginListener must be Serializable to go into the bundle. The dialog receives it under
		// "dismiss".
		mBundle.putSerializable("dismiss", dismiss);
		start(LoginDialogFragment.class, getFragmentManager(), mBundle);
	}

	@Subscribe
	public void onRefresh(RefreshEvent event) {
		// Reloads the current page, unlike reloadWebView, which loads mUrl again.
		mWvRadish.reload();
	}

	/**
	 * android call JS
	 */
	public void androidCallJS(final AndroidCallJS event) {
		// The Handler binds to the calling thread's looper. The receiver calls this method on the
		// main thread, so the script load runs there. Only what 1 triggers a call.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 1:
						// JSONObject.quote turns the model's string form into a quoted, escaped
						// JavaScript string. A model that prints as a"b becomes "a\"b" inside
						// appShareCallback(...).
						String callRequestReturn = "javascript:appShareCallback(" + JSONObject.quote(String.valueOf(event.getModel())) + ")";
						mWvRadish.loadUrl(callRequestReturn);
						break;
					default:
						break;
				}
			}
		};
		handler.sendEmptyMessage(event.getWhat());
	}

	/**
	 * Forwards broadcast requests to the page.
	 */
	private BroadcastReceiver androidCallJSReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			AndroidCallJS model = (AndroidCallJS) intent.getSerializableExtra("action_android_call_js_model");
			if (model != null && model.getWhat() == 1) {
				androidCallJS(model);
			}
		}
	};

	/**
	 * Save Image
	 */
	private void setupClickListener() {

		mWvRadish.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
				int type = hitTestResult.getType();
				if (WebView.HitTestResult.IMAGE_TYPE == type) {
					String imageUrl = hitTestResult.getExtra();
					// Only images whose URL contains the platform's get13() value open the save
					// dialog. Returning false leaves the long press unconsumed in every case.
					if (imageUrl.contains(RadishDataLayer.getInstance().getPlatform().get13())) {
						Bundle bundle = new Bundle();
						bundle.putString("webUrl", imageUrl);
						start(ImageSaveDialogFragment.class, getChildFragmentManager(), bundle);
					}
					Log.v(WebFragment.class.getName(), " long click = " + imageUrl + " type = " + type);
				}
				return false;
			}
		});
	}

	@Override
	public boolean onBackKeyPressed() {
		// If mClient was never built, as with an empty URL, the exception is swallowed and the
		// back key is not consumed.
		try {
			if (mClient.isEnableTitleChanged() && mWvRadish.canGoBack()) {
				mWvRadish.goBack();
				return true;
			}
		} catch (Exception ex) {
		}
		return false;
	}
}
