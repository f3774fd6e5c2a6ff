/*
 * Event object that holds one int position, set in the constructor and read through getPosition.
 */
package com.pelmevia.android.app.obvora.event;

/**
 * 活动列表滚动位置, 用于显示/隐藏回到顶部按钮.
 */
public class ActEvent {

    int mPosition;

    public ActEvent(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
