/*
 * Event object holding one int code, set in the constructor and read through getCode.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 首页栏目标题点击, code 为栏目类型.
 */
public class GameEvent {

    int mCode;

    public GameEvent(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
