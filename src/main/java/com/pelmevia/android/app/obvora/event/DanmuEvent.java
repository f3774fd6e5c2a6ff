/*
 * Event object holding one danmu text, set in the constructor and returned by getDanmu.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 本地发送的一条弹幕.
 */
public class DanmuEvent {

    String mDanmu;

    public DanmuEvent(String danmu) {
        this.mDanmu = danmu;
    }

    public String getDanmu() {
        return mDanmu;
    }
}
