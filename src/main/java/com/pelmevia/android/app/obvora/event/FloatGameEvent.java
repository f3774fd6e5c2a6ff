/*
 * Event object with a type code and, depending on the constructor used, either a Bundle or a
 * boolean boxed to Boolean. Fields the chosen constructor leaves unset stay null, so a listener
 * must read the one that matches the type.
 */
package com.pelmevia.android.app.obvora.event;

import android.os.Bundle;

/**
 * 游戏悬浮窗事件. type: 1 关闭, 2 打开, 4 礼包码对话框 (bundle), 5 刷新, 7 弹幕开关 (obj 为 Boolean).
 */
public class FloatGameEvent {

    int mType;
    Bundle mBundle;
    Object mObj;

    public FloatGameEvent(int type) {
        this.mType = type;
    }

    public FloatGameEvent(int type, Bundle bundle) {
        this.mType = type;
        this.mBundle = bundle;
    }

    public FloatGameEvent(int type, boolean value) {
        this.mType = type;
        this.mObj = value;
    }

    public int getType() {
        return mType;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public Object getObj() {
        return mObj;
    }
}
