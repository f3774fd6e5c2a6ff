package com.pelmevia.android.app.obvora.event;

/**
 * 软键盘: visible 为 true 时切换软键盘, 否则收起.
 */
public class HideKeyboardEvent {

    boolean mVisible;

    public HideKeyboardEvent(boolean visible) {
        this.mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }
}
