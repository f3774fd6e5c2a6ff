/*
 * Handles two kinds of WebView URL as one node of the URL chain: links containing the login marker
 * and links containing the game-start path. A login link is unwrapped through WebEvent. With a
 * stored access token, its target is loaded in this view or opened in a new WebFragment. Without a
 * token, the WebHandler login flow starts with that event. Game links that match mGameId load in
 * the current view, and other game links open a new game WebFragment.
 */
package com.pelmevia.android.app.obvora.view.function.web.filter;

import android.text.TextUtils;
import android.webkit.WebView;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.login.URLInterrupt;
import com.pelmevia.android.app.obvora.view.function.web.OnLoginListener;
import com.pelmevia.android.app.obvora.view.function.web.WebFragment;
import com.pelmevia.android.app.obvora.view.function.web.WebHandler;

/**
 * LoginInterrupt
 * <p/>
 * 用户登录拦截处理【启动游戏】
 */
public class LoginInterrupt extends BaseInterrupt {

    public static final String LOGIN = "/applogin?url";
    public static final String GAME  = "/game/start/";

    /**
     * Game shown by this page. When it is empty, every game link opens a new fragment instead of
     * loading in place.
     */
    String mGameId;

    public LoginInterrupt(WebHandler webHandler, String gameId) {
        super(webHandler);
        this.mGameId = gameId;
    }

    @Override
    protected boolean interrupt(WebView view, String linkUrl) {

        boolean intercepted = false;

        // The login marker is tested first, so a URL containing both markers takes this branch and
        // is judged by its unwrapped target.
        if (linkUrl.contains(LOGIN)) {
            intercepted = true;
            final WebEvent event = new WebEvent(linkUrl);
            final boolean isGame = event.getUrl().contains(GAME);
            if (AccessToken.get() != null) {
                if (isGame) {
                    if (!TextUtils.isEmpty(mGameId) && URLInterrupt.isSameGame(event.getUrl(), mGameId)) {
                        view.loadUrl(event.getUrl());
                    } else {
                        BaseFragment.start2(WebFragment.class,
                                BundleProvider.PLAY_GAME.build(event.getUrl()),
                                new UrlEvent(linkUrl, true));
                    }
                } else {
                    view.loadUrl(event.getUrl());
                }
            } else {
                mWebHandler.login(new OnLoginListener(event));
            }
        } else if (linkUrl.contains(GAME)) {
            intercepted = true;
            if (!TextUtils.isEmpty(mGameId) && URLInterrupt.isSameGame(linkUrl, mGameId)) {
                view.loadUrl(linkUrl);
            } else {
                BaseFragment.start2(WebFragment.class,
                        BundleProvider.PLAY_GAME.build(linkUrl),
                        new UrlEvent(linkUrl, true));
            }
        }

        return intercepted;
    }
}
