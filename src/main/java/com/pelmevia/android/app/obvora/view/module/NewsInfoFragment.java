/*
 * Shows one news article. The advice id of the restored News is parsed to an int and sent as a
 * GetNewsDetailAction, and the returned NewsInfo fills a ProgressWebView with the article URL, a
 * title and an optional game panel. A loading dialog covers the request, and a failure or a null
 * body shows a toast and finishes the host activity. The fragment is also the WebHandler for its
 * WebViewEventClient, loading URLs from WebEvents and opening a login dialog. Its header buttons
 * share the article, leave, or post a UrlEvent with the game's URL.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewsDetailAction;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.model.ShareModel;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.function.web.OnLoginListener;
import com.pelmevia.android.app.obvora.view.function.web.WebHandler;
import com.pelmevia.android.app.obvora.view.function.web.WebViewEventClient;
import com.pelmevia.android.app.obvora.view.login.LoginFragmentDialog;
import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.app.obvora.view.widget.dialog.DialogManager;
import com.pelmevia.android.app.obvora.view.widget.dialog.ShareFragmentDialog;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsInfoFragment extends BaseFragment implements WebHandler {

    @Bind(R.id.webview_content)   ProgressWebView mWebView;
    @Bind(R.id.iv_share)          ImageView imgShare;
    @Bind(R.id.iv_back)           ImageView imgBack;
    @Bind(R.id.tv_title)          TextView  tvTitle;
    @Bind(R.id.img_gamepic)       URLImageView imgGameLogo;
    @Bind(R.id.tv_game_padding)   TextView tvPadding;
    @Bind(R.id.tv_game_play_name) TextView tvPlayName;
    @Bind(R.id.tv_game_type)      TextView tvGameType;
    @Bind(R.id.tv_gamename)       TextView tvGameName;
    @Bind(R.id.tv_play_game)      TextView tvPlay;
    @Bind(R.id.padding_view)      View     viewPadding;
    @Bind(R.id.layout_game)       RelativeLayout layoutGame;

    @Restore("news") News mNews;

    /**
     * Null until getNewsInfo succeeds. share and playGame read it directly.
     */
    private NewsInfo mNewsInfo;
    private WebViewEventClient mClient;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newsinfo;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        getNewsInfo(Integer.parseInt(mNews.getAdviceId()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(){
        // Appends ";micro59yx" to the web view's default user agent, so every request this web
        // view makes carries it.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + ";micro59yx");
        // The fragment itself is passed to the client as its WebHandler; the second argument is
        // null.
        mClient = new WebViewEventClient(this, null);
        mWebView.setWebViewClient(mClient);
        SettingUtil.setCommonWebSetting(mWebView.getSettings(),mWebView);

        // The back key steps through the web view's history while there is any. Once canGoBack is
        // false the listener returns false and the key falls through to normal back handling.
        mWebView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handle = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();// 返回
                    handle = true;
                }

                return handle;
            }
        });

        // 按屏幕高度计算负边距
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        int marginLeft = 0;
        // Each margin scales a fixed amount by screen height over 1080, rounds to two decimals,
        // then truncates with intValue. With a screen height of 1920 px, 64 × 1920 / 1080 = 113.78
        // becomes 113, and 82 × 1920 / 1080 = 145.78 becomes 145.
        int marginTop = new BigDecimal(64).multiply(new BigDecimal(SettingUtil.getScreenHeight(getContext()))).
                divide(new BigDecimal(1080),2, BigDecimal.ROUND_HALF_EVEN).intValue();
        int marginRight = 0;
        int marginBottom = new BigDecimal(82).multiply(new BigDecimal(SettingUtil.getScreenHeight(getContext()))).
                divide(new BigDecimal(1080),2, BigDecimal.ROUND_HALF_EVEN).intValue();

        // The top and bottom margins are negated so the web view reaches past its parent's top and
        // bottom edges by those amounts; the left and right margins stay 0.
        lp.setMargins(marginLeft, marginTop * -1, marginRight, marginBottom * -1);
    }

    private void getNewsInfo(int adviceId){
        // This dialog is closed in both onSuccess and onError; onFinish does nothing.
        DialogManager.getInstance().showLoadingDialog(getFragmentManager(), "正在加载...");
        call(new GetNewsDetailAction(adviceId), new CallBack<ActionEntity<NewsInfo>>() {
            @Override
            public void onSuccess(ActionEntity<NewsInfo> data) {
                DialogManager.getInstance().closeLoaidngDialog();
                // body() may be null, and updataView handles that case.
                mNewsInfo = data.body();
                updataView();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                error.printStackTrace();
                DialogManager.getInstance().closeLoaidngDialog();
                // Uses the error's own message when it has one, otherwise a fixed fallback text.
                String errorTip = TextUtils.isEmpty(error.getMessage())?"获取资讯详情失败， 请稍后重试...":error.getMessage();
                Toast.makeText(getActivity(), errorTip, Toast.LENGTH_SHORT).show();
                // A failed load finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    private void updataView(){

        if(mNewsInfo == null){
            Toast.makeText(getContext(), "获取资讯详情失败， 请稍后重试...", Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return;
        }
        mWebView.loadUrl(mNewsInfo.getNewsUrl());

        tvTitle.setText(mNewsInfo.getTitle());
        // Without a game id, both the game panel and its padding view are hidden; otherwise they
        // are filled and shown.
        if(TextUtils.isEmpty(mNewsInfo.getGame_id())){
            layoutGame.setVisibility(View.GONE);
            viewPadding.setVisibility(View.GONE);
        } else {
            imgGameLogo.setImageURI(mNewsInfo.getGameLogoUrl());
            tvGameName.setText(mNewsInfo.getGame_name());
            tvGameType.setText(mNewsInfo.getGameTheme());
            tvPlayName.setText(mNewsInfo.getPlayName());
            // tvPadding is hidden when either the theme or the play name is empty.
            if(TextUtils.isEmpty(mNewsInfo.getGameTheme()) ||
                    TextUtils.isEmpty(mNewsInfo.getPlayName())){
                tvPadding.setVisibility(View.GONE);
            }
            layoutGame.setVisibility(View.VISIBLE);
            viewPadding.setVisibility(View.VISIBLE);
        }
    }
    @Subscribe
    @Override
    public void loadUrl(WebEvent event) {
        mWebView.loadUrl(AccessToken.merge(event.getUrl()));
    }

    @Override
    public void login(OnLoginListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("dismiss", listener);
        start (LoginFragmentDialog.class, getFragmentManager(), args);
    }

    /**
     * Receives clicks on the game panel; the body is empty, so those clicks do nothing.
     */
    @OnClick(R.id.layout_game)
    protected void layoutGmae(){

    }

    @OnClick(R.id.tv_play_game)
    protected void playGame(){
        // Posts the game's URL on the default EventBus as a UrlEvent with true as its second
        // argument, leaving it to subscribers of UrlEvent to act on it.
        UrlEvent event = new UrlEvent(mNewsInfo.getGame_url(), true);
        EventBus.getDefault().post(event);

    }

    @OnClick(R.id.iv_back)
    protected void back(){
        // This button finishes the host activity rather than stepping back through the web view's
        // history, as the hardware back key does in initView.
        getActivity().finish();
    }

    @OnClick(R.id.iv_share)
    protected void share(){
        Bundle bundle = new Bundle();
        ShareModel shareModel = new ShareModel();
        // Concatenating with "" turns each value into a String, so a null title, image URL or
        // description is sent as the text "null". The tag URL is set as it is.
        shareModel.setTitle(mNewsInfo.getTitle()+"");
        shareModel.setImgUrl(mNewsInfo.getThumb_image()+"");
        shareModel.setContent(mNewsInfo.getDesc()+"");
        shareModel.setTagUrl(mNewsInfo.getNewsUrl());
        bundle.putSerializable("share_model", shareModel);
        // The share dialog runs in this fragment's child fragment manager.
        start(ShareFragmentDialog.class, getChildFragmentManager(), bundle);
    }
}
