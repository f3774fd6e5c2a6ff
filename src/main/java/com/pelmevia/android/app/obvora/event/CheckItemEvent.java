package com.pelmevia.android.app.obvora.event;

/**
 * 主界面 tab 切换. mScrollStatus 为 100 (到顶部), 101 (到底部), 102 (滑动中) 时 position 是滚动值,
 * 否则 position 是要选中的 tab 下标.
 */
public class CheckItemEvent {

    int mPosition;
    int mScrollStatus;

    public CheckItemEvent(int position) {
        this.mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getmScrollStatus() {
        return mScrollStatus;
    }
}
