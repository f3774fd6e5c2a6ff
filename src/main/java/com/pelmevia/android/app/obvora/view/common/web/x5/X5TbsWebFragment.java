/*
 * Hosts a web page, passed in as a restored URL, inside a fragment. afterActivityCreate checks the
 * URL and may pull the web view up and down with negative margins. For game-start URLs it takes
 * the game id, fetches game info to open a danmu child fragment, and queues a task call. It also
 * registers a receiver that passes share results into page script. A 10 ms message then runs
 * initWebView, which sets the client, the script bridges and the settings. The URL is then loaded,
 * with the token merged in, each time the User loader reports. Event-bus handlers reload, refresh,
 * open login and toggle the danmu container, and onDestroy destroys the web view and unregisters
 * the receiver.
 */
package com.pelmevia.android.app.obvora.view.common.web.x5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.contants.Constants;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.TaskGameAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameInfo;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.event.AndroidCallJS;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.event.OnLoginDialogDismissEvent;
import com.pelmevia.android.app.obvora.event.RefreshEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.floating.DanmuFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.common.web.ImageSaveDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.JsHandler;
import com.pelmevia.android.app.obvora.view.common.web.URLLoader;
import com.pelmevia.android.app.obvora.view.common.web.login.OnLoginListener;
import com.pelmevia.android.app.obvora.view.common.web.login.URLInterrupt;
import com.pelmevia.android.app.obvora.view.common.web.webview.SystemWebViewClient;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.utils.AutoUtils;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.obvora.platform.R;
import com.x5web.lib.utils.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class X5TbsWebFragment extends BaseFragment implements URLLoader {

    public static final int MSG_OPEN_TEST_URL = 0;
    public static final int MSG_INIT_UI = 1;

    /**
     * The page to open, restored under the key "webUrl". An empty value makes afterActivityCreate
     * finish the activity.
     */
    @Restore("webUrl")
    String mUrl;
    JsHandler mJsHandler;
    /**
     * When true, afterActivityCreate gives the web view negative top and bottom margins.
     */
    @Restore("margin")
    boolean mMargin = false;

    @Bind(com.obvora.platform.R.id.wb_x5_view)
    public X5WebView mWebView;
    @Bind(com.obvora.platform.R.id.x5_webView)
    FrameLayout mViewParent;
    @Bind(com.obvora.platform.R.id.pb_loading)
    ProgressBar mPbLoading;

    @Bind(R.id.fr_danmu)
    FrameLayout mDmBody;

    @Override
    protected int getLayoutId() {
        return com.obvora.platform.R.layout.fragment_web_client_x5;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // Nothing else is set up on this path. The receiver stays unregistered, and onDestroy's
        // unregister runs inside a try for that reason.
        if (TextUtils.isEmpty(mUrl)) {
            Toast.makeText(getActivity(), getString(com.obvora.platform.R.string.url_is_null), Toast.LENGTH_LONG).show();
            getActivity().finish();
        } else {
            // Does anything only for URLs that contain "/game/start/".
            loadGameInfo();
            Log.v(X5TbsWebFragment.class.getName(), "open url = " + mUrl);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
            if (mMargin) {
                int bottom = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(com.obvora.platform.R.dimen.web_footer_height));
                int top;
                // Pages of welfare type 3 use the second header height.
                if (mUrl.contains(Constants.WELFARE_TYPE_3)) {
                    top = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(com.obvora.platform.R.dimen.web_header_height2));
                } else {
                    top = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(com.obvora.platform.R.dimen.web_header_height));
                }
                LogUtil.i(X5TbsWebFragment.class, "NeedMargin:" + mMargin + "--top:" + (top * -1) + "--bottom:" + (bottom * -1));
                params.setMargins(0, top * -1, 0, bottom * -1);
                mWebView.setLayoutParams(params);

            }

            // URLs that contain the platform's mall address are always fetched from the network,
            // with no cache.
            if (mUrl.contains(RadishDataLayer.getInstance().getPlatform().getMall())) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }

            Log.i("Obvora", "mUrl:" + mUrl);
            Log.i("Obvora", "AccessToken.merge(mUrl):" + AccessToken.merge(mUrl));
            // On Android 13 and later a runtime receiver must state whether it is exported.
            // NOT_EXPORTED limits it to broadcasts from inside the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(androidCallJSReceiver, new IntentFilter("action_android_call_js"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(androidCallJSReceiver, new IntentFilter("action_android_call_js"));
            }
            // initWebView runs from the message queue after this method returns, not inline. The
            // JsHandler bridge below is added before that.
            mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
            mJsHandler = new JsHandler(getActivity());
            mWebView.addJavascriptInterface(mJsHandler, "JsHandler");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mJsHandler is null when the URL was empty, because afterActivityCreate then never
        // created it.
        if (mJsHandler != null) {
            mJsHandler.onStop();
        }
    }


    /**
     * Reloads on a network-change event with the token merged in. Game-start pages are skipped, so
     * a running game page is not reloaded.
     */
    @Subscribe
    public void reloadWebView(NetworkInfo tmpInfo) {
        if (!mUrl.contains("/game/start/")) {
            mWebView.loadUrl(AccessToken.merge(mUrl), null);
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the web view before the fragment itself. It is then nulled, so any later call
        // on mWebView in this fragment would fail.
        if (mWebView != null)
            mWebView.destroy();
        mWebView = null;
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            // The catch covers the empty-URL case, where registration was skipped.
            if(androidCallJSReceiver!=null) {
                getActivity().unregisterReceiver(androidCallJSReceiver);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadGameInfo() {
        if (mUrl.contains("/game/start/")) {
            loadGameInfo(mUrl);
        }
    }

    /**
     * Game id taken from a game-start URL. It stays null for other pages and is passed to
     * URLInterrupt even then.
     */
    String mGameId = null;

    /**
     * The id is the text after "/game/start/" in the part before the first "?". For example,
     * "/a/game/start/123?x=1" splits to "/a/game/start/123", and the substring gives "123".
     */
    private void loadGameInfo(String url) {
        String[] split = url.split("\\?");
        String prefix = "/game/start/";
        int index = split[0].indexOf(prefix);
        mGameId = split[0].substring(index + prefix.length(), split[0].length());
        Log.v(X5TbsWebFragment.class.getName(), "url = " + url + " game id = " + mGameId);

        if (mURLInterrupt == null) {
            mURLInterrupt = new URLInterrupt(mGameId);
        }
        // On success, builds a shortcut from the share data and play URL and posts it on the event
        // bus. It then starts DanmuFragment in the fr_danmu container with that shortcut under
        // "game". A null gameInfo skips all of this.
        call(new GetGameInfoAction(mGameId), new SimpleAction.SimpleCallback<GameInfo>() {
            @Override
            public void onSuccess(GameInfo gameInfo, BaseEntity entity) {
                super.onSuccess(gameInfo, entity);
                if (gameInfo != null) {
                    GameShortCut shortCut = new GameShortCut();
                    shortCut.mIcon = gameInfo.getmGameInfoShare().getImage();
                    shortCut.mDescription = gameInfo.getmGameInfoShare().getDescription();
                    shortCut.mTitle = gameInfo.getmGameInfoShare().getTitle();
                    shortCut.mUrl = gameInfo.getPlayUrl();
                    shortCut.mGameId = mGameId;
                    EventBus.getDefault().post(shortCut);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("game", shortCut);
                    start(DanmuFragment.class, R.id.fr_danmu, bundle);

                    // The danmu container stays hidden unless the "is_show_game_dm" preference is
                    // true, which defaults to false. floatResult can show it later.
                    boolean isShowGameDM = SharedPreferencesUtils.getSharedPreferencesToBoolean(getActivity(), "is_show_game_dm", false);
                    if(!isShowGameDM){
                        mDmBody.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Three seconds after the page opens, reports the game through TaskGameAction. The action
        // needs an int, so a non-numeric id is caught and only logged.
        if (mGameId != null && mGameId.trim().length() > 0) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        call(new TaskGameAction(Integer.parseInt(mGameId.trim())), new CallBack<ActionEntity>() {
                            @Override
                            public void onSuccess(ActionEntity actionEntity) {

                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.i(X5TbsWebFragment.class,"游戏ID转换异常："+ e.getMessage());
                    }
                }
            }.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Subscribe
    public void onDialogDismissEvent(OnLoginDialogDismissEvent dialogDismissEvent) {
        // If the login dialog closes and the user is still not logged in, the whole activity
        // closes.
        if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            getActivity().finish();
        }
    }

    @Subscribe
    public void login(OnLoginListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dismiss", listener);
        start(LoginDialogFragment.class, getFragmentManager(), bundle);
    }

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        mWebView.reload();
    }


    URLInterrupt mURLInterrupt;

    /**
     * Accepts only models whose what is 1. The same value selects the single case in
     * androidCallJS.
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
     * Sends the event's what to a new Handler on the calling thread's Looper, which is the main
     * thread when called from the receiver. Only what == 1 loads the callback script into the
     * page.
     */
    public void androidCallJS(final AndroidCallJS event) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // escape the value so it stays inside the single-quoted JS string
                        String model = String.valueOf(event.getModel()).replace("\\", "\\\\").replace("'", "\\'");
                        // For example, the model it's ends up as
                        // javascript:appShareCallback('it\'s'), so the quote does not end the
                        // script string early.
                        String callRequestReturn = "javascript:appShareCallback('" + model + "')";
                        mWebView.loadUrl(callRequestReturn, null);
                }
            }
        };
        handler.sendEmptyMessage(event.getWhat());
    }

    @Override
    public boolean onBackKeyPressed() {
        return false;
    }

    private boolean mNeedTestPage = false;
    private Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OPEN_TEST_URL:
                    break;
                // The only message that does any work. afterActivityCreate posts it once.
                case MSG_INIT_UI:
                    initWebView();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Subscribe
    public void floatResult(FloatGameEvent event) {
        // Type 7 carries a Boolean in obj. true shows the danmu container and false hides it.
        if (event.getType() == 7) {
            boolean boo = (boolean) event.getObj();
            if (boo)
                mDmBody.setVisibility(View.VISIBLE);
            else
                mDmBody.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        WebViewClient client = new WebViewClient() {
            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // The checks run in order, and the first one that matches returns. External
                // schemes go to the system, prize URLs go to the event bus, and game links need a
                // login. Everything else goes to URLInterrupt.
                if (url != null) {
                    Log.e("Obvora", "--------------------------------------------------------------------------------------------------------------------------------beg");
                    Log.e("Obvora", "load_url=" + url);
                    Log.e("Obvora", "--------------------------------------------------------------------------------------------------------------------------------end");
                }
                try {
                    /**
                     * 微信、支付宝、邮件、电话等外部scheme交给系统处理
                     */
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                    // Prize URLs are not loaded here. They are posted as a UrlEvent for another
                    // subscriber to handle.
                    if (url != null && (url.contains(Constants.M_PRIZE_URL_Lb) || url.contains(Constants.M_PRIZE_URL_59))) {
                        EventBus.getDefault().post(new UrlEvent(url, false));
                        return true;
                    }
                    if (url.contains("/game/start/")) {
                        if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                            start(LoginDialogFragment.class, getFragmentManager());
                            return true;
                        }
                    } else if (url.contains("/game/") && mUrl.contains(Constants.WELFARE_TYPE_3)) {
                        if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                            start(LoginDialogFragment.class, getFragmentManager());
                            return true;
                        }
                        url = url.replace(".html", "").replace("/game/", "/game/start/");
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                // Created lazily with whatever mGameId holds, which may be null for pages that are
                // not game pages. That null then stays fixed in the instance.
                if (mURLInterrupt == null) {
                    mURLInterrupt = new URLInterrupt(mGameId);
                }
                return mURLInterrupt.shouldOverrideUrlLoading(X5TbsWebFragment.this, url);
            }

        };
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new WebChromeClient());
        class ForGetImgUrl {
            @JavascriptInterface
            public String getURL(String src) {
                Log.e("Obvora", "--------------------------------------------------------------------------------------------------------------------------------");
                Log.e("Obvora", "view_url=" + src);
                Log.e("Obvora", "--------------------------------------------------------------------------------------------------------------------------------");
                if (src.contains("zb/cx/../image.php?url=http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", src);
                    start(ImageSaveDialogFragment.class, getChildFragmentManager(), bundle);
                }
                return src;
            }
        }
        mWebView.addJavascriptInterface(new ForGetImgUrl(), "Js2Android");//页面脚本通过window.Js2Android调用
        /*webview添加长按事件*/
        mWebView.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                try {
                    // Reads the src of the first img inside the element with id "image" and
                    // prefixes it with a base address. The script then passes it back through
                    // Js2Android.getURL.
                    String data = "javascript:function getImageSrc(){\n" +
                            "var img = document.getElementById(\"image\").getElementsByTagName(\"img\");\n" +
                            "return \"http://m.app.example/zb/cx/\"+img[0].getAttribute('src');\n}\n" +
                            "function returnUrl(){\n" +
                            "window.Js2Android.getURL(getImageSrc());\n" +
                            "}\n" +
                            "returnUrl();";
                    mWebView.loadUrl(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the long press unconsumed, so the view's default
                // long-press handling still runs.
                return false;
            }
        });

        WebSettings webSetting = mWebView.getSettings();
        // Appends the marker to the default user agent, so pages see the normal string with
        // ";micro59yx" at the end.
        String ua = webSetting.getUserAgentString() + ";micro59yx";

        Log.v(SystemWebViewClient.class.getName(), ua);
        webSetting.setUserAgentString(ua);
        
        webSetting.setAllowFileAccess(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);

        webSetting.setAppCacheEnabled(true);

        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // The app sets no limit on the cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setAllowContentAccess(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setDatabaseEnabled(true);

        long time = System.currentTimeMillis();
        // Only the call that registers the loader is timed. The page load itself happens later, in
        // onUpdate.
        loader();
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance must come before getInstance, or getInstance has no manager to return.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();

    }

    private void loader() {
        // Each time the loader reports a User, the page loads again with the current token merged
        // in. So the first load waits for user data, and later updates reload the page.
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                mWebView.loadUrl(AccessToken.merge(mUrl));
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

}
