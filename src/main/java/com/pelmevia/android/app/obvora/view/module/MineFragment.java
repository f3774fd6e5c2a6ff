/*
 * Runs the account tab: it shows login state, avatar, name and a sign-in button, and puts a game
 * fragment in R.id.fr_game chosen by login state. update() is the one refresh point. It runs on
 * activity creation, on check, on resume, on every change to the stored User, and after logout,
 * and it always reads the current user from RadishDataLayer's user provider. The menu rows open
 * sub-screens, and all but settings first require a login. Signing chains a sign request with a
 * user-info request and then marks the user as signed locally.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.UserSignAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.function.game.GameFeatureFragment;
import com.pelmevia.android.app.obvora.view.function.game.GamePlayingFragment;
import com.pelmevia.android.app.obvora.view.login.LoginFragmentDialog;
import com.pelmevia.android.app.obvora.view.module.base.ModuleFragment;
import com.pelmevia.android.app.obvora.view.widget.AvatarImageView;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

public class MineFragment extends ModuleFragment {
    @Bind(R.id.ll_login)
    View mHeaderBackground;
    @Bind(R.id.tv_logout)
    TextView mTvLogout;
    @Bind(R.id.civ_avatar)
    AvatarImageView mAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.wv_logout)
    WebView mWvLogout;
    @Bind(R.id.btn_sign)
    Button mBtnSign;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // update() fills the view at once, and loader keeps it current as the stored user changes
        // later.
        update();
        loader();
        // With a WebViewClient set, the logout URL loads inside mWvLogout instead of being passed
        // to another app.
        mWvLogout.setWebViewClient(new WebViewClient());
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    private void loader() {
        loader(User.class, new SqlLoader.CallBack<User>() {
            @Override
            public void onUpdate(User user) {
                // The passed user is ignored; update() reads the provider so all refresh paths
                // show the same source.
                update();
            }
        });
    }

    private void update() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            // The game area is replaced on every update, so it follows login state each time the
            // tab is refreshed.
            start(GamePlayingFragment.class, R.id.fr_game, null);
            mHeaderBackground.setEnabled(false);
            mTvLogout.setVisibility(View.VISIBLE);
            User user = RadishDataLayer.getInstance().getUserProvider().getUser();
            mAvatar.setImageURI(user.getAvatar());
            mTvName.setText(user.getNickName());
            // The sign button is enabled only for a logged-in user who has not signed yet.
            if (user.isSigned()) {
                mBtnSign.setEnabled(false);
                mBtnSign.setText(getString(R.string.has_signed));
            } else {
                mBtnSign.setEnabled(true);
                mBtnSign.setText(getString(R.string.sign));
            }
        } else {
            start(GameFeatureFragment.class, R.id.fr_game, null);
            mHeaderBackground.setEnabled(true);
            mTvLogout.setVisibility(View.GONE);
            mAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_lbw_head_unlogin));
            mTvName.setText(getString(R.string.un_logout));
            // Logged out, the button is always disabled, but it keeps the plain sign label.
            mBtnSign.setEnabled(false);
            mBtnSign.setText(getString(R.string.sign));
        }
    }

    @OnClick(R.id.civ_avatar)
    protected void onAvatar() {
        // onAvatar, treasure, security and code share this rule: open the screen when logged in,
        // otherwise open the login dialog.
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(getActivity(), MineEditFragment.class, null);
        } else {
            start(LoginFragmentDialog.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_treasure)
    protected void treasure() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(getActivity(), TreasureFragment.class, null);
        } else {
            start(LoginFragmentDialog.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_security)
    protected void security() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(getActivity(), SecurityFragment.class, null);
        } else {
            start(LoginFragmentDialog.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_code)
    protected void code() {
        if (RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(getActivity(), CodeFragment.class, null);
        } else {
            start(LoginFragmentDialog.class, getFragmentManager());
        }
    }

    @OnClick(R.id.tv_setting)
    protected void setting() {
        // Settings is the one menu entry that opens without a login.
        start(getActivity(), SettingFragment.class, null);
    }

    @OnClick(R.id.btn_sign)
    public void onSignClick() {
        showLoading(getString(R.string.sign_now));
        // The sign action and a user-info action run with Schedule.FLAT under one callback, so the
        // success handling waits until onFinish.
        call(new UserSignAction(),
                new GetUserInfoAction(),
                Schedule.FLAT,
                new AbsAction.SimpleCallback<BaseEntity>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Toast.makeText(getContext(), getString(R.string.sign_success), Toast.LENGTH_LONG).show();
                        mBtnSign.setEnabled(false);
                        mBtnSign.setText(getString(R.string.has_signed));
                        // Setting the provider flag makes later update() calls keep the button
                        // disabled without another request.
                        RadishDataLayer.getInstance().getUserProvider().signed(true);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.tv_logout)
    protected void logout() {
        // The user is cleared before update() so the refresh shows the logged-out state; the
        // platform web URL with "logout" appended is then loaded in mWvLogout.
        RadishDataLayer.getInstance().clearUser();
        mWvLogout.loadUrl(RadishDataLayer.getInstance().getPlatform().getWebUrl() + "logout");
        update();
    }
}
