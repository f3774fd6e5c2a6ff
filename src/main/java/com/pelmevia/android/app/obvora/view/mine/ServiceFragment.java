/*
 * Customer service screen. Once the activity is created, it loads a stored AboutModel and fills
 * the contact text views. Each row click either opens a help page in the app's web fragment or
 * resolves a group join link through a WebView that is never added to the layout, handing the
 * resolved address to an external app. That WebView is created on first use, shared by both join
 * handlers and destroyed in onDestroy. The bound fields are filled by ServiceFragment$$ViewBinder,
 * so their ids and types must match the layout.
 */
package com.pelmevia.android.app.obvora.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.model.AboutModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

public class ServiceFragment extends BaseFragment {
    @Bind(R.id.tv_about_qq_server)
    TextView mTvQQ;
    @Bind(R.id.tv_about_qq_player)
    TextView mTvQQGroup;
    @Bind(R.id.tv_server_xiuxian)
    TextView mTvXiuXian;

    /**
     * Holds the most recent non-null model delivered by the loader.
     */
    AboutModel mModel;

    /**
     * Created on first use by joinWebView and reused for every join click; onDestroy destroys it
     * and resets it to null.
     */
    private WebView mJoinWv;

    /**
     * Join links loaded by openQQGroup and toServiceXiuXian respectively.
     */
    final String QQ_GROUP = "http://jq.qq.com/?_wv=1027&k=40uta7C";
    final String QQ_GROUP2 = "http://jq.qq.com/?_wv=1027&k=4A7mFvs";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        loader();
    }

    private void loader() {
        // A null model leaves the text views untouched, so they keep whatever the layout set.
        loader(AboutModel.class, new SqlLoader.CallBack<AboutModel>() {
            @Override
            public void onUpdate(AboutModel model) {
                if (model != null) {
                    mModel = model;
                    mTvQQ.setText(model.getKfQq());
                    // Both join rows show the same fixed label rather than a value taken from the
                    // model.
                    mTvXiuXian.setText("加入");
                    mTvQQGroup.setText("加入");
                }
            }
        });
    }

    @OnClick(R.id.llay_qq_player)
    public void openQQGroup() {
        // Because the WebView is shared, a later join click replaces the client set by an earlier
        // one; each handler therefore sets its own client before loading.
        WebView qqWv = joinWebView();
        // the join link redirects; the redirect target is handed to an external app
        qqWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri mUri = Uri.parse(url);
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setData(mUri);
                    getActivity().startActivity(mIntent);
                    return true;
                } catch (Exception e) {
                }
                return false;
            }
        });
        // Only navigations after this load reach shouldOverrideUrlLoading; the initial loadUrl
        // call is not passed to it.
        qqWv.loadUrl(QQ_GROUP);
    }

    @OnClick(R.id.llay_service_xiuxian)
    public void toServiceXiuXian() {
        WebView qqWv = joinWebView();
        // the join link redirects; the redirect target is handed to an external app
        qqWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri mUri = Uri.parse(url);
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setData(mUri);
                    getActivity().startActivity(mIntent);
                    return true;
                } catch (Exception e) {
                }
                return false;
            }
        });
        // Same flow as openQQGroup, using the second join link.
        qqWv.loadUrl(QQ_GROUP2);
    }

    @OnClick(R.id.llay_qq_service)
    public void openQQ() {
    }

    /**
     * Uses getActivity() as the context, so it must only run while the fragment is attached, which
     * holds for click handlers.
     */
    private WebView joinWebView() {
        if (mJoinWv == null) {
            mJoinWv = new WebView(getActivity());
        }
        return mJoinWv;
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView releases its resources before the fragment goes away; resetting
        // the field keeps joinWebView from ever returning a destroyed instance.
        if (mJoinWv != null) {
            mJoinWv.destroy();
            mJoinWv = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.llay_service_about_me)
    public void toServiceAboutMe() {
        // Each help row builds the same three extras: the page URL, a margin flag of false and a
        // localized title. It then starts the fragment returned by WebviewProvider.getFragment()
        // with them.
        String url = "http://m.gamecenter.example/app/faq/platform_intro.html";
        Bundle mArgs = new Bundle();
        mArgs.putSerializable("webUrl", url);
        mArgs.putSerializable("margin", false);
        mArgs.putSerializable("title", getString(R.string.service_about));
        start(getActivity(), WebviewProvider.getFragment(), mArgs);
    }

    @OnClick(R.id.llay_service_account)
    public void toServiceAccount() {
        // Same pattern as toServiceAboutMe, for the account help page.
        String url = "http://m.gamecenter.example/app/faq/platform_account.html";
        Bundle mArgs = new Bundle();
        mArgs.putSerializable("webUrl", url);
        mArgs.putSerializable("margin", false);
        mArgs.putSerializable("title", getString(R.string.service_account));
        start(getActivity(), WebviewProvider.getFragment(), mArgs);
    }

    @OnClick(R.id.llay_service_pay)
    public void toServicePay() {
        // Same pattern, for the payment help page.
        String url = "http://m.gamecenter.example/app/faq/recharge.html";
        Bundle mArgs = new Bundle();
        mArgs.putSerializable("webUrl", url);
        mArgs.putSerializable("margin", false);
        mArgs.putSerializable("title", getString(R.string.service_pay));
        start(getActivity(), WebviewProvider.getFragment(), mArgs);
    }


    @OnClick(R.id.llay_service_games)
    public void toServiceGames() {
        // Same pattern, for the games help page.
        String url = "http://m.gamecenter.example/app/faq/game.html";
        Bundle mArgs = new Bundle();
        mArgs.putSerializable("webUrl", url);
        mArgs.putSerializable("margin", false);
        mArgs.putSerializable("title", getString(R.string.service_games));
        start(getActivity(), WebviewProvider.getFragment(), mArgs);
    }


    @OnClick(R.id.llay_service_appuse)
    public void toServiceApp() {
        // Same pattern, for the app usage help page.
        String url = "http://m.gamecenter.example/app/faq/app_use.html";
        Bundle mArgs = new Bundle();
        mArgs.putSerializable("webUrl", url);
        mArgs.putSerializable("margin", false);
        mArgs.putSerializable("title", getString(R.string.service_app));
        start(getActivity(), WebviewProvider.getFragment(), mArgs);
    }
}
