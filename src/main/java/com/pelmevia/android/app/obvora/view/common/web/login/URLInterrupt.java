/*
 * Routes URLs clicked in a web page: login links, game-start links and links marked newopen=1 are
 * handled here, and interrupt returns false for everything else. Both shouldOverrideUrlLoading
 * entries reach interrupt, the WebView one through a URLLoader that forwards loadUrl to the view,
 * so subclasses override interrupt alone. A game link loads in place when isSameGame matches
 * mGameId, and otherwise opens through BaseFragment.start2 with a PLAY_GAME bundle.
 */
package com.pelmevia.android.app.obvora.view.common.web.login;

import android.text.TextUtils;
import android.webkit.WebView;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.URLLoader;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 不同的网页特殊处理
 */

public class URLInterrupt {

    public static final String LOGIN = "/applogin?url";
    public static final String GAME = "/game/start/";
    public static final String NEWOPEN = "newopen=1";

    /**
     * Null or empty means no current game, so every game link is started through start2.
     */
    String mGameId;

    public URLInterrupt(String gameId) {
        this.mGameId = gameId;
    }

    public final boolean shouldOverrideUrlLoading(final WebView view, String url) {
        return interrupt(new URLLoader() {
            @Override
            public void loadUrl(String url) {
                view.loadUrl(url);
            }
        }, url);
    }

    public final boolean shouldOverrideUrlLoading(URLLoader loader, String url) {
        return interrupt(loader, url);
    }

    public static boolean isNeedLogin(String url) {
        return url.contains(GAME);
    }

    protected boolean interrupt(URLLoader view, String url) {
        if (url.contains(LOGIN)) {
            WebEvent event = new WebEvent(url);
            boolean isGame = event.getUrl().contains(GAME);
            if (AccessToken.get() != null) {
                if (isGame) {
                    if (TextUtils.isEmpty(mGameId) || !isSameGame(event.getUrl(), mGameId)) {
                        BaseFragment.start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(event.getUrl()), new UrlEvent(url, true));
                    } else {
                        view.loadUrl(event.getUrl());
                    }
                } else {
                    view.loadUrl(event.getUrl());
                }
            } else {
                // With no token, the login flow receives an OnLoginListener that resumes this
                // WebEvent after the login screen is dismissed.
                EventBus.getDefault().post(new OnLoginListener(event));
            }
        } else if (url.contains(GAME)) {
            if (TextUtils.isEmpty(mGameId) || !isSameGame(url, mGameId)) {
                BaseFragment.start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(url), new UrlEvent(url, true));
            } else {
                view.loadUrl(url);
            }
        } else if (url.contains(NEWOPEN)) {
            // Cuts newopen=1 and one following '&' out of the URL: "a?newopen=1&b=2" gives start 2
            // and end 11, then 12, so "a?b=2" is posted; at the very end, "a?x=1&newopen=1"
            // becomes "a?x=1&".
            int start = url.indexOf(NEWOPEN);
            int end = start + NEWOPEN.length();
            if (end < url.length() && url.charAt(end) == '&') {
                end++;
            }
            EventBus.getDefault().post(new UrlEvent(url.substring(0, start) + url.substring(end), false));
        } else { //当前链接
            return false;
        }
        return true;
    }

    /**
     * Whether url starts the game gameId: its id after GAME is followed by no further letter or
     * digit, so game 1 is not game 12.
     */
    public static boolean isSameGame(String url, String gameId) {
        String key = GAME + gameId;
        int i = url.indexOf(key);
        while (i >= 0) {
            int end = i + key.length();
            if (end == url.length() || !Character.isLetterOrDigit(url.charAt(end))) {
                return true;
            }
            // A match followed by a letter or digit is rejected and the search resumes one
            // character later: for gameId 1, "/game/start/12" is skipped while "/game/start/1?x"
            // returns true.
            i = url.indexOf(key, i + 1);
        }
        return false;
    }
}
