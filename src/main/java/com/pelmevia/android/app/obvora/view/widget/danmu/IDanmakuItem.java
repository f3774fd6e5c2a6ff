package com.pelmevia.android.app.obvora.view.widget.danmu;

import android.graphics.Canvas;

/**
 * One comment flying across a DanmakuView from right to left.
 */
public interface IDanmakuItem {

    /**
     * Places the item at its starting point (x, y is the top left corner).
     */
    void setStartPosition(int x, int y);

    /**
     * Draws the item at its current place, then moves it on by one step.
     */
    void doDraw(Canvas canvas);

    /**
     * True once the item has left the view on the left.
     */
    boolean isOut();

    int getCurrX();

    int getWidth();

    int getHeight();
}
