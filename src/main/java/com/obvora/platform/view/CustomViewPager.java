/*
 * ViewPager that blocks its parents from intercepting touches at each finger down. It gives the
 * touches back once the finger has moved more vertically than horizontally, so an enclosing scroll
 * can still take vertical drags.
 */
package com.obvora.platform.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在列表或滚动视图里的 ViewPager: 手指按在上面时不让父视图截走横向滑动.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs at the start of each gesture; ViewGroup clears the request when the gesture ends or
        // the next one begins.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Start point of the current gesture, set on each down.
     */
    private float mDownX;
    private float mDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point, not from the last move: 10 px sideways and 30 px
                // down gives dy > dx.
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // A tie keeps the parent blocked; only a mostly vertical move releases it.
                if (dy > dx && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // The superclass still gets every event, so paging itself is unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
