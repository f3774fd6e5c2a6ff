/*
 * Routes each touch gesture on the list to the row under the finger when that row is a SlideView,
 * and reports taps as item clicks. ACTION_DOWN picks the row and its adapter position, which stay
 * fixed for the rest of the gesture. Later events go to that row, and whenever it reports a drag
 * the list's own handling is skipped for that event. A release no row consumed that stayed near
 * the down point calls the click listener.
 */
package com.obvora.common.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.obvora.common.widget.SlideView;
import com.obvora.platform.util.Logger;

public class SwipeRecyclerView extends RecyclerView {

    private int touchSlop;

    private SwipeTouchListener swipingView = null;

    private OnItemClickListener itemClickListener;

    private int downX, downY;

    private int position;

    public interface OnItemClickListener {
        public void onItemClick(int pos);
    }

    public interface SwipeTouchListener {
        public boolean onSwipeTouch(MotionEvent event, int pos);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        boolean isConsume = false;
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = x;
            downY = y;
            View v = findChildViewUnder(x, y);
            position = getChildAdapterPosition(v);
            // Only a SlideView row receives forwarded events; any other row clears the target, so
            // a row from an earlier gesture is not driven.
            if (v != null && v instanceof SlideView) {
                swipingView = (SwipeTouchListener) v;
                isConsume = swipingView.onSwipeTouch(event, position);
            } else {
                swipingView = null;
            }
            return isConsume ? true : super.onTouchEvent(event);

        case MotionEvent.ACTION_MOVE:
            // Moves fall out of the switch to the forwarding below it, while the other actions
            // return inside their cases.
            break;

        case MotionEvent.ACTION_UP:
            if (swipingView != null) {
                isConsume = swipingView.onSwipeTouch(event, position);
            }
            if (!isConsume) {
                int deltaX = x - downX;
                int deltaY = y - downY;
                // a release within the touch slop counts as an item click
                if ((deltaX * deltaX + deltaY * deltaY) <= touchSlop * touchSlop) {
                    Logger.log("on click:" + position);
                    // No click is reported when the touched row had no adapter position.
                    if (itemClickListener != null && position != RecyclerView.NO_POSITION)
                        itemClickListener.onItemClick(position);
                }
            }
            return isConsume ? true : super.onTouchEvent(event);

        case MotionEvent.ACTION_CANCEL:
            if (swipingView != null) {
                isConsume = swipingView.onSwipeTouch(event, position);
            }
            return isConsume ? true : super.onTouchEvent(event);
        default:
            return isConsume ? true : super.onTouchEvent(event);

        }
        if (swipingView != null) {
            isConsume = swipingView.onSwipeTouch(event, position);
        }
        return isConsume ? true : super.onTouchEvent(event);
    }

}
