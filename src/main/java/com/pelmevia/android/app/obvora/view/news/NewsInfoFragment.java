/*
 * Shows one news article by parsing the id held in mId and fetching its details with
 * GetNewsDetailAction. It then loads the article URL into a JavaScript-enabled web view and fills
 * a header with the title, the like count and an optional game panel. afterActivityCreate runs
 * initView before the fetch because updataView loads the URL into the web view configured there.
 * mNewsInfo stays null until the fetch succeeds, so the share, play and like handlers expect a
 * successful load first. EventBus subscriptions let other components load a new URL into the web
 * view or open the login dialog.
 */
package com.pelmevia.android.app.obvora.view.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewsDetailAction;
import com.pelmevia.android.app.obvora.datalayer.actions.PraiseAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.dialog.ShareDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.JsHandler;
import com.pelmevia.android.app.obvora.view.common.web.login.OnLoginListener;
import com.pelmevia.android.app.obvora.view.common.web.login.OpenNewLinkInterrupt;
import com.pelmevia.android.app.obvora.view.common.web.webview.SystemWebViewClient;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsInfoFragment extends BaseFragment {

    /**
     * Annotated for restore under the key "id". It must hold a decimal integer, because
     * afterActivityCreate passes it to Integer.parseInt, which throws NumberFormatException on
     * null or on text such as "12a".
     */
    @Restore("id")
    String mId;

    @Bind(R.id.webview_content)
    ProgressWebView mWebView;
    private SystemWebViewClient mClient;
    JsHandler mJsHandler;

    /**
     * Null until GetNewsDetailAction succeeds with a body; updataView, share, playGame and
     * onLikeClick all read it.
     */
    private NewsInfo mNewsInfo;

    @Bind(R.id.iv_share)
    ImageView imgShare;
    @Bind(R.id.iv_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_gamepic)
    URLImageView imgGameLogo;
    @Bind(R.id.tv_game_padding)
    TextView tvPadding;
    @Bind(R.id.tv_game_play_name)
    TextView tvPlayName;
    @Bind(R.id.tv_game_type)
    TextView tvGameType;
    @Bind(R.id.tv_gamename)
    TextView tvGameName;
    @Bind(R.id.tv_play_game)
    TextView tvPlay;
    @Bind(R.id.padding_view)
    View viewPadding;
    @Bind(R.id.layout_game)
    RelativeLayout layoutGame;
    @Bind(R.id.tv_like)
    TextView mTvLike;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newsinfo;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        getNewsInfo(Integer.parseInt(mId));
    }

    private void initView() {
        WebSettings webSetting = mWebView.getSettings();
        // Keeps the default user agent and appends a fixed suffix rather than replacing it.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + ";micro59yx");
        webSetting.setJavaScriptEnabled(true);

        mClient = new SystemWebViewClient(null, null, getActivity());
        mClient.setURLInterrupt(new OpenNewLinkInterrupt());
        mWebView.setWebViewClient(mClient);
        SettingUtil.setCommonWebSetting(webSetting, mWebView);

        // The back key walks the web view's own history first. When there is no earlier page,
        // returning false leaves the key to the activity.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    ret = true;
                }
                return ret;
            }
        });

        // The cast assumes the web view's parent is a RelativeLayout, otherwise a
        // ClassCastException is thrown. The margins are reset a few lines below, after the chrome
        // client is installed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The like button stays hidden until the page reports full progress. If progress
                // reaches 100 again on a later page, the button is simply set visible again.
                if (newProgress == 100) {
                    mTvLike.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutParams.setMargins(0, 0, 0, 0);
        mJsHandler = new JsHandler(getActivity());
        // Exposes mJsHandler to page scripts under the global name JsHandler, so pages must call
        // it by that exact name.
        mWebView.addJavascriptInterface(mJsHandler, "JsHandler");

    }


    private void getNewsInfo(int id) {
        // The loading indicator is hidden in both onSuccess and onError; onFinish does nothing.
        showLoading("正在加载...");
        call(new GetNewsDetailAction(id), new CallBack<ActionEntity<NewsInfo>>() {

            @Override
            public void onSuccess(ActionEntity<NewsInfo> o) {
                hideLoading();
                mNewsInfo = o.body();
                updataView();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                throwable.printStackTrace();
                hideLoading();
                // Shows the error's own message when it has one and a fixed fallback text
                // otherwise, then closes the host activity, so a failed fetch does not leave an
                // empty detail screen open.
                String message = TextUtils.isEmpty(throwable.getMessage()) ? "获取资讯详情失败， 请稍后重试..." : throwable.getMessage();
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });
    }

    private void updataView() {

        // A successful response with no body is treated like a failure: the same fallback toast
        // appears and the activity closes.
        if (mNewsInfo == null) {
            Toast.makeText(getContext(), "获取资讯详情失败， 请稍后重试...", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        } else {

            // An article the user has already praised gets a disabled like button. The label is
            // the fixed prefix followed by the count, so a count of 7 shows as the prefix plus
            // "7".
            mTvLike.setEnabled(!mNewsInfo.isPraise());
            mTvLike.setText("赞" + mNewsInfo.getPraiseNumber());

            // The article URL goes through AccessToken.merge before loading, the same path loadUrl
            // uses for WebEvent URLs.
            mWebView.loadUrl(AccessToken.merge(mNewsInfo.getNewsUrl()));
            tvTitle.setText(mNewsInfo.getTitle());
            // An empty or null game id hides both the game panel and padding_view. Otherwise the
            // panel is filled and both are shown.
            if (TextUtils.isEmpty(mNewsInfo.getGame_id())) {
                layoutGame.setVisibility(View.GONE);
                viewPadding.setVisibility(View.GONE);
            } else {
                imgGameLogo.setImageURI(mNewsInfo.getGameLogoUrl());
                tvGameName.setText(mNewsInfo.getGame_name());
                tvGameType.setText(mNewsInfo.getGameTheme());
                tvPlayName.setText(mNewsInfo.getPlayName());
                // The separator is hidden when either the theme or the play name is empty. This
                // method never shows it, so its visible state comes only from the layout.
                if (TextUtils.isEmpty(mNewsInfo.getGameTheme())
                        || TextUtils.isEmpty(mNewsInfo.getPlayName()))
                    tvPadding.setVisibility(View.GONE);
                layoutGame.setVisibility(View.VISIBLE);
                viewPadding.setVisibility(View.VISIBLE);
            }
        }

    }

    @Subscribe
    public void loadUrl(WebEvent url) {
        mWebView.loadUrl(AccessToken.merge(url.getUrl()));
    }


    @OnClick(R.id.tv_play_game)
    protected void playGame() {
        // Wraps the game URL and the flag true in a UrlEvent and posts it; whichever subscriber
        // receives it decides how to open the game.
        UrlEvent event = new UrlEvent(mNewsInfo.getGame_url(), true);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.iv_back)
    protected void back() {
        getActivity().finish();
    }

    @OnClick(R.id.layout_game)
    protected void layoutGmae() {
    }

    @OnClick(R.id.iv_share)
    protected void share() {
        Bundle bundle = new Bundle();
        ShareModel shareModel = new ShareModel();
        // Concatenating with "" turns a null title, image or description into the text "null"
        // instead of passing null. The tag URL is passed unchanged.
        shareModel.setTitle(mNewsInfo.getTitle() + "");
        shareModel.setImgUrl(mNewsInfo.getThumb_image() + "");
        shareModel.setContent(mNewsInfo.getDesc() + "");
        shareModel.setTagUrl(mNewsInfo.getNewsUrl());
        shareModel.setSendCallBack(2);
        bundle.putSerializable("share_model", shareModel);
        // The dialog is started on the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        start(ShareDialogFragment.class, getChildFragmentManager(), bundle);
    }


    @OnClick(R.id.tv_like)
    public void onLikeClick() {
        showLoading(getString(R.string.loading));
        // onFinish disables the button and shows the stored count plus one, so 7 becomes 8.
        // mNewsInfo itself is not updated, so any later label built from it still starts from 7.
        call(new PraiseAction(mNewsInfo.getNews_id()), new SimpleAction.SimpleCallback() {

            @Override
            public void onFinish() {
                mTvLike.setEnabled(false);
                mTvLike.setText("赞" + (mNewsInfo.getPraiseNumber() + 1));
                hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoading();
            }
        });
    }

    @Subscribe
    public void login(OnLoginListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dismiss", listener);
        start(LoginDialogFragment.class, getFragmentManager(), bundle);
    }

}
