package com.pelmevia.android.app.obvora.view.common.web;

import android.support.v4.app.Fragment;

import com.pelmevia.android.app.obvora.view.common.web.webview.SystemWebFragment;

/**
 * The web page fragment the app opens urls with (the system WebView one). Hosts such as
 * ContainerActivity, GamePlayActivity and BrowserActivity take it under "targetClazz".
 */
public class WebviewProvider {

    public static Class<? extends Fragment> getFragment() {
        return SystemWebFragment.class;
    }
}
