/*
 * Serializable event holding one URL string, so it can be put into a Bundle or Intent extra.
 */
package com.pelmevia.android.app.obvora.event;

import java.io.Serializable;

/**
 * 在当前网页中加载一个地址 (登录后重新加载).
 */
public class WebEvent implements Serializable {

    String mUrl;

    public WebEvent(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
