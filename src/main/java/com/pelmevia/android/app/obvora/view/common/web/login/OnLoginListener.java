/*
 * Runs once the login screen is dismissed, carrying the WebEvent captured when a login link was
 * opened without an AccessToken. If a token now exists, a game URL gets the token merged in by
 * AccessToken.merge and is started through BaseFragment.start2 with PLAY_GAME. Any other URL
 * re-posts the WebEvent on EventBus, and with no token nothing happens.
 */
package com.pelmevia.android.app.obvora.view.common.web.login;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.callback.OnDismissListener;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听登陆界面 dismiss 返回登陆结果
 */

public class OnLoginListener extends OnDismissListener<WebEvent> {

    public OnLoginListener(WebEvent event) {
        super(event);
    }

    @Override
    public void onDismiss() {
        if (AccessToken.get() != null) {
            WebEvent event = mData;
            boolean isGame = event.getUrl().contains(LoginInterrupt.GAME);
            if (AccessToken.get() != null) {
                if (isGame) {
                    BaseFragment.start2(WebviewProvider.getFragment(), BundleProvider.PLAY_GAME.build(AccessToken.merge(event.getUrl())), new UrlEvent(event.getUrl(), true));
                } else {
                    EventBus.getDefault().post(mData);
                }
            }
        }
    }
}
