/*
 * URLInterrupt with no current game, so every game link goes through start2. Only applogin and
 * newslike URLs reach the base rules, and every other URL is posted as a UrlEvent with false and
 * reported as handled.
 */
package com.pelmevia.android.app.obvora.view.common.web.login;

import com.pelmevia.android.app.obvora.view.common.web.URLLoader;

import com.pelmevia.android.app.obvora.event.UrlEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 打开新连接处理
 */
public class OpenNewLinkInterrupt extends URLInterrupt {

    public OpenNewLinkInterrupt() {
        super(null);
    }

    /**
     * applogin 与 newslike 链接交由基类处理，其余链接打开新连接
     */
    @Override
    protected boolean interrupt(URLLoader view, String url) {
        if (url.contains("applogin") || url.contains("newslike")) {
            return super.interrupt(view, url);
        } else {
            EventBus.getDefault().post(new UrlEvent(url, false)); //打开新连接
            return true;
        }
    }
}
