/*
 * Plain holder, not a Throwable, carrying one content string fixed at construction.
 */
package com.pelmevia.android.app.obvora.datalayer.event;

/**
 * 其他设备登录 强制下线
 */
public class OtherLoginException {


    String mContent;

    public OtherLoginException(String content) {
        mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
