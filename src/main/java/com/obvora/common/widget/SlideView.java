/*
 * Turns a row into a horizontally sliding item that reveals a menu on its right. A parent forwards
 * touch events through onSwipeTouch, and handleTouch scrolls the content between 0 and the width
 * the subclass reports. On release a Scroller animates the row fully open or shut. The scroller,
 * the last touch point and the drag flag persist between events, so a gesture must start with
 * ACTION_DOWN. Listeners get 0 for closed, 1 for touched and 2 for opened, with the position
 * passed in.
 */
package com.obvora.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.obvora.common.widget.recyclerview.SwipeRecyclerView;

public abstract class SlideView extends LinearLayout implements SwipeRecyclerView.SwipeTouchListener {

    private int lastX = 0;

    private int lastY = 0;

    private Context context;

    private int touchSlop = 0;

    private boolean isMoved = false;

    private Scroller scroller;

    private OnStateChangedListener listener;

    public interface OnStateChangedListener {
        void onStateChanged(View slideView, int state, int pos);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        context = getContext();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        scroller = new Scroller(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public abstract int getMenuWidth();

    public boolean handleTouch(MotionEvent event, int position) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollX = getScrollX();
        int menuWidth = getMenuWidth();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            isMoved = false;
            if (!scroller.isFinished())
                scroller.abortAnimation();

            if (listener != null)
                listener.onStateChanged(this, 1, position);
            break;
        case MotionEvent.ACTION_MOVE:
            int dx = x - lastX;
            int dy = y - lastY;
            // A drag starts only when the horizontal step reaches the touch slop and is at least
            // twice the vertical step. With a slop of 16, dx 20 and dy 8 qualifies, but dx 20 and
            // dy 12 does not; once started, it continues regardless until the next down.
            if (isMoved || (Math.abs(-dx) >= touchSlop
                    && Math.abs(-dx) >= Math.abs(dy) * 2)) {
                isMoved = true;
                int newScrollX = scrollX - dx;
                if (dx != 0) {
                    if (newScrollX < 0)
                        newScrollX = 0;
                    else if (newScrollX > menuWidth)
                        newScrollX = menuWidth;
                    scrollTo(newScrollX, 0);
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            if (isMoved) {
                // Snaps open only past three quarters of the menu: with a 240 px menu, a release
                // at scrollX 200 opens and one at 150 closes.
                menuWidth = (scrollX - menuWidth * 0.75 > 0) ? menuWidth : 0;
                smoothScrollTo(menuWidth, 0);
                if (listener != null)
                    listener.onStateChanged(this, (menuWidth == 0) ? 0 : 2, position);
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            if (!isMoved) {
                smoothScrollTo(0, 0);
                if (listener != null)
                    listener.onStateChanged(this, 0, position);
            }
            break;
        default:
            break;
        }
        // Stored after every event, so each move's dx and dy are steps from the previous event,
        // not from the down point.
        lastX = x;
        lastY = y;

        return isMoved;
    }

    private void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // The duration is 3 ms per pixel, so closing from 240 px takes 720 ms; the animation
        // advances only as computeScroll runs on each redraw.
        scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onSwipeTouch(MotionEvent event, int position) {
        return handleTouch(event, position);
    }
}
