/*
 * Decides how a WebView handles a clicked URL, treating login and game-start links specially.
 * interrupt checks the URL for LOGIN first, then for GAME. A login link with an AccessToken
 * present is either loaded in the given view or handed to BaseFragment.start2 with a PLAY_GAME
 * bundle. Without a token, an OnLoginListener carrying the WebEvent is posted on EventBus. Game
 * links make the same choice, based on mGameId and URLInterrupt.isSameGame, and any other URL
 * returns false, leaving it to the caller.
 */
package com.pelmevia.android.app.obvora.view.common.web.login;

import android.text.TextUtils;
import android.webkit.WebView;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏跳转区分是否请求登陆接口
 */

public class LoginInterrupt {

    public static final String LOGIN = "/applogin?url";
    public static final String GAME = "/game/start/";

    /**
     * Id of the game already shown; null or empty makes every game link open through start2
     * instead of the current view.
     */
    String mGameId;

    public LoginInterrupt(String gameId) {
        this.mGameId = gameId;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return interrupt(view, url);
    }

    public static boolean isNeedLogin(String url) {
        return url.contains(GAME);
    }

    protected boolean interrupt(WebView view, String url) {
        if (url.contains(LOGIN)) {
            WebEvent event = new WebEvent(url);
            boolean isGame = event.getUrl().contains(GAME);
            if (AccessToken.get() != null) {
                if (isGame) {
                    if (TextUtils.isEmpty(mGameId) || !URLInterrupt.isSameGame(event.getUrl(), mGameId)) {
                        BaseFragment.start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(event.getUrl()), new UrlEvent(url, true));
                    } else {
                        view.loadUrl(event.getUrl());
                    }
                } else {
                    view.loadUrl(event.getUrl());
                }
            } else {
                EventBus.getDefault().post(new OnLoginListener(event));
            }
        } else if (url.contains(GAME)) {
            if (TextUtils.isEmpty(mGameId) || !URLInterrupt.isSameGame(url, mGameId)) {
                BaseFragment.start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(url), new UrlEvent(url, true));
            } else {
                view.loadUrl(url);
            }
        } else {
            return false;
        }
        return true;
    }
}
