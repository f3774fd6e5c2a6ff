/*
 * Event object holding one visibility flag, set in the constructor and read through isVisible.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 底部评论栏显示 (true) 或隐藏 (false).
 */
public class VisibleEvent {

    boolean mVisible;

    public VisibleEvent(boolean visible) {
        this.mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
