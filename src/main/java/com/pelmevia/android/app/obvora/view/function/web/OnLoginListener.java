/*
 * Runs after the login dialog closes. Once an access token exists, it either opens a game page in
 * a new WebFragment or reposts the pending WebEvent on the EventBus, so the current WebFragment
 * loads it.
 */
package com.pelmevia.android.app.obvora.view.function.web;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.callback.OnDismissListener;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class OnLoginListener extends OnDismissListener<WebEvent> {

    public OnLoginListener(WebEvent event) {
        super(event);
    }

    @Override
    public void onDismiss() {
        // Without a token the login did not complete, so nothing happens and the page stays as it
        // was.
        if (AccessToken.get() != null) {
            WebEvent event = this.mData;
            boolean goGame = event.getUrl().contains("/game/start/");
            if(AccessToken.get()!=null) {
                if (goGame) {
                    UrlEvent re = new UrlEvent(event.getUrl(), true);
                    BaseFragment.start2(WebFragment.class
                            , BundleProvider.PLAY_GAME.build(AccessToken.merge(event.getUrl()))
                            , re
                    );
                }else{
                    // WebFragment.loadUrl subscribes to WebEvent, so this loads the requested URL
                    // with the token merged in.
                    EventBus.getDefault().post(this.mData);
                }
            }
        }
    }
}
