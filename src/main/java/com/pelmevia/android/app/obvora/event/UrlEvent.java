/*
 * Serializable event holding a URL and a needLogin flag. isGame is a separate check on whether the
 * URL contains the GAME path, and it returns false for a null URL whatever needLogin says.
 */
package com.pelmevia.android.app.obvora.event;

import java.io.Serializable;

/**
 * 打开一个地址. needLogin 为 true 时需要先登录; 游戏地址 (含 /game/start/) 总是需要登录.
 */
public class UrlEvent implements Serializable {

    public static final String GAME = "/game/start/";

    String mUrl;
    boolean mNeedLogin;

    public UrlEvent(String url, boolean needLogin) {
        this.mUrl = url;
        this.mNeedLogin = needLogin;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isNeedLogin() {
        return mNeedLogin;
    }

    public boolean isGame() {
        return mUrl != null && mUrl.contains(GAME);
    }
}
