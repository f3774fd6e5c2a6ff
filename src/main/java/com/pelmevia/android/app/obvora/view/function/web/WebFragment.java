/*
 * Hosts a WebView that opens the URL restored under "webUrl", with the access token merged in, and
 * reacts to EventBus events. afterActivityCreate does all the setup. It finishes the activity when
 * no URL is given. Otherwise it sets margins, settings, progress and back-key handling, and for
 * "/game/start/" URLs it extracts the game id and fetches game details to post as an
 * HtmlHook.GameInfo. WebViewEventClient routes navigations through a LoginInterrupt, which can
 * call back into login or loadUrl here.
 */
package com.pelmevia.android.app.obvora.view.function.web;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameInfoAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.event.RefreshEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.LoginFragmentDialog;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebFragment extends BaseFragment implements WebHandler {

    @Bind(R.id.wv_radish)
    WebView mWvRadish;

    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;

    @Restore("webUrl")
    String mUrl;

    /**
     * Set true by the constructor, so negative margins scaled from the screen height are applied
     * unless false is stored instead.
     */
    @Restore("margin")
    boolean mMargin;

    /**
     * Only loadGameInfo sets this, and only for "/game/start/" URLs. It must be set before the
     * WebViewEventClient is built, because the client receives the value at construction.
     */
    String mGameId = null;

    WebViewEventClient mClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_client;
    }

    public WebFragment() {
        mMargin = true;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // A null or empty URL shows a toast and finishes the host activity, leaving the WebView
        // unconfigured.
        if (TextUtils.isEmpty(this.mUrl)) {
            Toast.makeText(this.getActivity(), this.getString(R.string.url_is_null), Toast.LENGTH_LONG)
                 .show();
            this.getActivity()
                .finish();

        } else {
            Log.v(WebFragment.class.getName(), "open url = " + this.mUrl);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.mWvRadish.getLayoutParams();
            if (this.mMargin) {
                final int size = 82;
                // Scales 82 units of a 1080-high design to the real height. For example, 82 * 1920
                // / 1080 = 145.78, which intValue truncates to 145. A zero height makes divide
                // throw ArithmeticException.
                int navBarHeight =
                        new BigDecimal(size).multiply(new BigDecimal(SettingUtil.getScreenHeight(this.getContext())))
                                            .divide(new BigDecimal(1080), 2, BigDecimal.ROUND_HALF_EVEN)
                                            .intValue();

                final int size1 = 64;
                // Same scaling with 64: a 1920 height gives 113.78, truncated to 113.
                int statusBarHeight =
                        new BigDecimal(size1).multiply(new BigDecimal(SettingUtil.getScreenHeight(this.getContext())))
                                             .divide(new BigDecimal(1080), 2, BigDecimal.ROUND_HALF_EVEN)
                                             .intValue();

                int bottom = 0;
                int top = 0;
                double rv = new BigDecimal(10).divide(new BigDecimal(16), 3, BigDecimal.ROUND_HALF_EVEN)
                                              .doubleValue();
                double metrice = new BigDecimal(SettingUtil.getScreenWidth(this.getContext()))
                        .divide(new BigDecimal(SettingUtil.getScreenHeight(this.getContext())),
                                3,
                                BigDecimal.ROUND_HALF_EVEN)
                        .doubleValue();
                // Both sides are rounded to three decimals. Only screens whose width/height gives
                // 0.625, such as 1200 x 1920 or 800 x 1280, take the first branch; 1080 x 1920
                // gives 0.5625 and takes the second.
                if (rv == metrice) {
                    //16:10
                    bottom = new BigDecimal(navBarHeight).multiply(new BigDecimal(-0.65))
                                                         .intValue();
                    // Both margins here keep 65% of the scaled heights, truncated toward zero by
                    // intValue: 145 gives a bottom of -94, and 113 gives a top of -73.
                    top = new BigDecimal(statusBarHeight).multiply(new BigDecimal(-0.65))
                                                         .intValue();
                } else {
                    //other aspect ratios
                    bottom = navBarHeight * -1;
                    // Elsewhere the full heights are used, for example -145 and -113 on a 1920
                    // height.
                    top = statusBarHeight * -1;
                }

                // Negative top and bottom margins make the WebView extend past its parent's top
                // and bottom edges by those amounts.
                lp.setMargins(0, top, 0, bottom);
            } else {
                lp.setMargins(0, 0, 0, 0);
            }

            this.setting();
            this.setChromeClient();
            this.bindBackKey();
            // This must run before the client is created below, because it assigns mGameId
            // synchronously before starting the asynchronous info request.
            this.setupHook();

            this.mWvRadish.requestFocus();
            this.mClient = new WebViewEventClient(this, this.mGameId);
            this.mWvRadish.setWebViewClient(this.mClient);
            // The listeners and client are attached before this first load, so its progress and
            // navigations are handled.
            this.mWvRadish.loadUrl(AccessToken.merge(this.mUrl));
        }
    }

    @Subscribe
    public void reloadWebView(NetworkInfo info) {
        // On a network event, ordinary pages are reloaded from mUrl, while game pages are not
        // reloaded.
        if (this.mUrl.contains("/game/start/") == false) {
            this.mWvRadish.loadUrl(AccessToken.merge(this.mUrl));
        }
    }

    private void setupHook() {
        if (this.mUrl.contains("/game/start/")) {
            this.loadGameInfo(this.mUrl);
        }
    }

    private void loadGameInfo(String url) {
        // For example, "/game/start/42?from=home" is cut to "/game/start/42", and everything after
        // the marker, "42", becomes mGameId. Any further path segments would stay in the id.
        String[] parts = url.split("\\?");
        int id = parts[0].indexOf("/game/start/");
        this.mGameId = parts[0].substring(id + "/game/start/".length(), parts[0].length());
        Log.v(WebFragment.class.getName(), "url = " + url + " game id = " + this.mGameId);
        this.call(new GetGameInfoAction(this.mGameId), new AbsAction.SimpleCallback<BaseEntity<Game>>() {
            @Override
            public void onSuccess(BaseEntity<Game> gameBaseEntity) {
                super.onSuccess(gameBaseEntity);
                Game game = gameBaseEntity.body();
                // A missing body posts nothing. Otherwise the game's image, play URL, description
                // and name are posted as a GameInfo for subscribers.
                if (game != null) {
                    HtmlHook.GameInfo info = new HtmlHook.GameInfo();
                    info.mIcon = game.getImageUrl();
                    info.mUrl = game.getPlayUrl();
                    info.mDescription = game.getDescription();
                    info.mTitle = game.getName();
                    EventBus.getDefault()
                            .post(info);
                }
            }
        });
    }

    private void requestFocus() {

        this.mWvRadish.requestFocus();
        this.mWvRadish.requestFocusFromTouch();
    }

    private void setChromeClient() {
        this.mWvRadish.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebFragment.this.mPbLoading
                        .setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                WebFragment.this.mPbLoading.setProgress(newProgress);
            }
        });

    }

    private void setting() {
        this.requestFocus();
        String srcUA = this.mWvRadish.getSettings()
                                     .getUserAgentString();
        // Appends a fixed marker to the WebView's own user agent, keeping the original string in
        // front.
        String cusUA = srcUA + ";micro59yx";
        this.mWvRadish.getSettings()
                       .setUserAgentString(cusUA);

        SettingUtil.setCommonWebSetting(this.mWvRadish.getSettings(), this.mWvRadish);
    }

    private void bindBackKey() {
        this.mWvRadish.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true, consuming the key, only for Back when the WebView has history.
                // Otherwise false passes the key on to default handling.
                boolean result = (keyCode == KeyEvent.KEYCODE_BACK) &&
                        WebFragment.this.mWvRadish.canGoBack();
                if (result) {
                    WebFragment.this.mWvRadish.goBack();
                }
                return result;
            }

        });
    }

    @Override
    @Subscribe
    public void loadUrl(WebEvent event) {
        // This is also the WebEvent subscriber, so events posted by OnLoginListener after login
        // load here with the token merged in.
        this.mWvRadish.loadUrl(AccessToken.merge(event.getUrl()));
    }

    @Override
    public void login(OnLoginListener callback) {
        Bundle arguments = new Bundle();
        // The listener travels as a Serializable argument under "dismiss" for LoginFragmentDialog
        // to use.
        arguments.putSerializable("dismiss", callback);
        this.start(LoginFragmentDialog.class, this.getFragmentManager(), arguments);
    }

    @Subscribe
    public void onRefresh(RefreshEvent re) {
        // Reloads whatever page is currently shown, which may differ from mUrl after navigation.
        this.mWvRadish.reload();
    }

}
