/*
 * Shows a web page in a WebView whose address comes from restored state, and closes the activity
 * with a toast when that address is empty. afterActivityCreate sets up the view, its clients, key
 * handlers and a JavaScript bridge, then loads the page each time the User loader reports, with
 * the access token merged into the address. For addresses containing "/game/start/", the game id
 * cut from the path drives a game-info request, which posts a shortcut event and adds a danmu
 * fragment, plus a delayed task request. EventBus subscriptions reload or refresh the page, open
 * login and toggle the danmu area. A broadcast receiver passes results back into the page by
 * calling a JavaScript function.
 */
package com.pelmevia.android.app.obvora.view.common.web.webview;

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
import android.widget.FrameLayout;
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
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.event.AndroidCallJS;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.event.RefreshEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.floating.DanmuFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.common.web.ImageSaveDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.JsHandler;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.app.obvora.view.common.web.login.OnLoginListener;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.utils.AutoUtils;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SystemWebFragment extends BaseFragment  {
    @Bind(com.obvora.platform.R.id.wv_radish)
    AdvancedWebView mWvRadish;
    @Bind(com.obvora.platform.R.id.pb_loading)
    ProgressBar mPbLoading;
    /**
     * Restored from the "webUrl" key, and every later step depends on it being non-empty.
     */
    @Restore("webUrl")
    String mUrl;
    @Bind(R.id.fr_danmu)
    FrameLayout mDmBody;

    /**
     * When true, the WebView gets negative top and bottom margins equal to the scaled header and
     * footer heights.
     */
    @Restore("margin")
    boolean mMargin = false;
    JsHandler mJsHandler;
    SystemWebViewClient mClient;
    /**
     * Set only by loadGameInfo(String), so it stays null for addresses that are not game
     * addresses, and the client's URL interrupt receives it in that state.
     */
    String mGameId = null;

    @Override
    protected int getLayoutId() {
        return com.obvora.platform.R.layout.fragment_web_client;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // An empty address ends the activity, and none of the setup below runs, so mClient,
        // mJsHandler and the receiver registration are all skipped.
        if (TextUtils.isEmpty(mUrl)) {
            Toast.makeText(getActivity(), getString(com.obvora.platform.R.string.url_is_null), Toast.LENGTH_LONG).show();
            getActivity().finish();
        }
        else {
            Log.v(WebviewProvider.getFragment().getName(), "open url = " + mUrl);
            // The cast requires the WebView's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)mWvRadish.getLayoutParams();
            if(mMargin) {
                int footer_h = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(com.obvora.platform.R.dimen.web_footer_height));
                int header_h = AutoUtils.getPercentHeightSize(getResources().getDimensionPixelSize(com.obvora.platform.R.dimen.web_header_height));
                // Negative margins stretch the view under the header and footer; for example, a
                // scaled header of 90 px and a footer of 120 px give a top margin of -90 and a
                // bottom margin of -120.
                int bottom = 0 - footer_h;
                int top = 0 - header_h;
                params.setMargins(0, top, 0, bottom);
                mWvRadish.setLayoutParams(params);
                Log.v(WebviewProvider.getFragment().getName(), "margin top = " + top + " margin bottom = " + bottom);
            }

            setting();
            setChromeClient();
            bindBackKey();

            // Must run before the client is built, because it sets mGameId synchronously from the
            // address and the constructor reads it.
            loadGameInfo();

            mClient = new SystemWebViewClient(mWvRadish, mGameId, getActivity());
            // Addresses containing the platform's mall address forward page titles and bypass the
            // cache. Title forwarding is also what lets onBackKeyPressed step back in history.
            if(mUrl.contains(RadishDataLayer.getInstance().getPlatform().getMall())) {
                mClient.setTitleChangedEnabled(true);
                mWvRadish.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            }

            mWvRadish.setWebViewClient(mClient);
            // The page is not loaded directly; it loads from the User loader callback.
            loader();
            setupClickListener();

            //广播接受者，监听调用js方法后的返回值
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(androidCallJSReceiver, new IntentFilter("action_android_call_js"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(androidCallJSReceiver, new IntentFilter("action_android_call_js"));
            }
            mJsHandler = new JsHandler(getActivity());
            // Page script reaches mJsHandler under the global name "JsHandler".
            mWvRadish.addJavascriptInterface(mJsHandler, "JsHandler");
        }
    }

    /**
     * Each time the loader reports a User, the page reloads with the token merged in again, so the
     * address always carries the token current at that moment.
     */
    private void loader() {
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                mWvRadish.loadUrl(AccessToken.merge(mUrl));
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the empty-address path, where the handler was never created.
        if (mJsHandler != null)
            mJsHandler.onStop();
    }

    /**
     * Fires on NetworkInfo events. Game start pages are left alone, and every other page reloads
     * with a freshly merged token.
     */
    @Subscribe
    public void reloadWebView(NetworkInfo netInfo) {
        if (!mUrl.contains("/game/start/")) {
            mWvRadish.loadUrl(AccessToken.merge(mUrl));
        }
    }

    @Override
    public void onDestroy() {
        mWvRadish.onDestroy();
        // unregisterReceiver throws when the receiver was never registered, which happens on the
        // empty-address path, so the failure is caught and teardown continues to super.onDestroy.
        try {
            if (androidCallJSReceiver != null) {
                getActivity().unregisterReceiver(androidCallJSReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * 加载游戏数据，如果url是游戏地址
     */
    private void loadGameInfo() {
        if (mUrl.contains("/game/start/")) {
            loadGameInfo(mUrl);
        }
    }

    private void loadGameInfo(String url) {

        // Example: "/m/game/start/123?a=1" splits at the first "?", leaving "/m/game/start/123",
        // and the id is everything after the marker, "123". A trailing slash would stay in the id.
        String[] u = url.split("\\?");
        int i = u[0].indexOf("/game/start/");
        mGameId = u[0].substring(i+"/game/start/".length(), u[0].length());
        Log.v(WebviewProvider.getFragment().getName(), "url = " + url + " game id = " + mGameId);
        call(new GetGameInfoAction(mGameId), new SimpleAction.SimpleCallback<GameInfo>() {
            @Override
            public void onSuccess(GameInfo gameInfo, BaseEntity base) {
                super.onSuccess(gameInfo, base);
                // A null result does nothing, so no shortcut is posted and no danmu fragment is
                // added.
                if (gameInfo != null) {

                    GameShortCut shortCut = new GameShortCut();
                    shortCut.mIcon = gameInfo.getImageUrl();
                    shortCut.mUrl = gameInfo.getPlayUrl();
                    shortCut.mDescription = gameInfo.getDescription();
                    shortCut.mTitle = gameInfo.getName();
                    shortCut.mGameId = mGameId;

                    EventBus.getDefault().post(shortCut);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("game", shortCut);
                    // Adds the danmu fragment into fr_danmu with the shortcut, then hides the
                    // container unless the "is_show_game_dm" preference is true (default false).
                    start(DanmuFragment.class, R.id.fr_danmu, bundle);


                    boolean isShowGameDm = SharedPreferencesUtils.getSharedPreferencesToBoolean(getActivity(), "is_show_game_dm", false);
                    if(!isShowGameDm)
                        mDmBody.setVisibility(View.GONE);
                }
            }
        });

        // The id must be non-blank, and the delayed call parses it as an int after trimming.
        if(mGameId != null && mGameId.trim().length() > 0) {
            Handler handler = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    call(new TaskGameAction(Integer.parseInt(mGameId.trim())), new CallBack<ActionEntity>() {
                        @Override
                        public void onSuccess(ActionEntity entity) {}
                        @Override
                        public void onFinish() {}
                    });
                }
            };

            // The task request is sent once, 3000 ms later, on the looper of the thread that
            // created the Handler.
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    private void setChromeClient() {
        // The general loading indicator shown here is hidden on the first progress callback, and
        // from then on the thin progress bar tracks the load.
        showLoading(getString(com.obvora.platform.R.string.loading));
        mWvRadish.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                hideLoading();
                // For example, progress 40 shows the bar at 40, and progress 100 hides it.
                mPbLoading.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                mPbLoading.setProgress(newProgress);
            }
        });
    }

    private void setting() {
        // Keeps the default user agent and appends a fixed suffix, which is then sent with every
        // request.
        String ua = mWvRadish.getSettings().getUserAgentString() + ";micro59yx";
        Log.v(SystemWebViewClient.class.getName(), ua);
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
                // Inside the WebView, the back key steps back in history when possible; returning
                // false otherwise passes the key on.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWvRadish.canGoBack()) {
                    mWvRadish.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 显示登录对话框
     */
    @Subscribe
    public void login(OnLoginListener listener) {
        // The listener is passed to the login dialog as a serializable argument under "dismiss".
        Bundle bundle = new Bundle();
        bundle.putSerializable("dismiss", listener);
        start(LoginDialogFragment.class, getFragmentManager(), bundle);
    }

    /**
     * 刷新当前页面
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        // Reloads the page currently shown, which may differ from mUrl after navigation, without
        // merging the token again.
        mWvRadish.reload();
    }

    /**
     * Acts only on models whose what is 1, and ignores broadcasts without a model.
     */
    private BroadcastReceiver androidCallJSReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AndroidCallJS m = (AndroidCallJS) intent.getSerializableExtra("action_android_call_js_model");

            if (m == null) {
                return;
            }
            switch (m.getWhat()) {
                case 1:
                    androidCallJS(m);
                    break;
                default:
                    break;
            }


        }
    };


    /**
     * Defers the call to a later message on the creating thread's looper. Only what 1 produces a
     * page call, and other values are dropped.
     */
    public void androidCallJS(final AndroidCallJS event) {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // 参数转义为JS字符串字面量
                        String callRequestReturn = "javascript:appShareCallback(" + JSONObject.quote(String.valueOf(event.getModel())) + ")";
                        // For example, a model of a"b becomes appShareCallback("a\"b"), and a null
                        // model is sent as the string "null".
                        mWvRadish.loadUrl(callRequestReturn);
                        break;
                    default:
                        break;
                }
            }
        };
        mHandler.sendEmptyMessage(event.getWhat());
    }

    private void setupClickListener() {
        mWvRadish.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only long presses on images are inspected, and returning false leaves the
                // WebView's default long-press handling in place.
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                int type = result.getType();
                if(WebView.HitTestResult.IMAGE_TYPE == type) {
                    String extra = result.getExtra();
                    // Opens the save dialog only for image addresses containing the platform
                    // value, passing the address as "webUrl".
                    if(extra.contains(RadishDataLayer.getInstance().getPlatform().get13())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("webUrl", extra);
                        start(ImageSaveDialogFragment.class, getChildFragmentManager(), bundle);
                    }
                    Log.v(WebviewProvider.getFragment().getName(), " long click = " + extra  + " type = " + type);
                }

                return false;
            }
        });
    }

    @Override
    public boolean onBackKeyPressed() {
        try {
            // Only pages with title forwarding (mall pages) step back in history here. The catch
            // also covers mClient being null on the empty-address path, in which case the method
            // returns false.
            if (mClient.isEnableTitleChanged() && mWvRadish.canGoBack()) {
                mWvRadish.goBack();
                return true;
            }
        }
        catch (Exception e) {}

        return false;
    }

    @Subscribe
    public void floatResult(FloatGameEvent event) {
        // Type 7 events carry a Boolean that shows or hides the danmu container; other types are
        // ignored.
        if(event.getType() == 7){
            boolean boo = (Boolean)event.getObj();
            if(boo) {
                mDmBody.setVisibility(View.VISIBLE);
            }
            else {
                mDmBody.setVisibility(View.GONE);
            }
        }
    }
}
