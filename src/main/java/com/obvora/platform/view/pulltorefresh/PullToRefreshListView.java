/*
 * A ListView that reports two gestures through OnRefreshListener. onRefresh fires when a press
 * that began with the first row showing lifts more than 60 dp lower. onLoadMore fires when the
 * scroll listener sees the last row on screen. Both paths share the refreshing flag, so while
 * either request is pending neither fires again until onRefreshComplete clears it. Touch events
 * are only watched here; each one still goes on to ListView's own handling.
 */
package com.obvora.platform.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新, 滑到底加载更多的 ListView. 列表在顶部时向下拉过一段距离松手即刷新.
 */
public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pull threshold in dp, turned into pixels on each ACTION_UP; for example, 60 × density 3.0 =
     * 180 px.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private OnRefreshListener listener;
    private boolean refreshing;
    /**
     * -1 marks that there is no valid pull start; a real value is set only when the press began
     * with row 0 as the first visible row.
     */
    private float downY = -1;

    public PullToRefreshListView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // total > 0 keeps an empty list from counting as scrolled to the end; first +
                // visible >= total means the last row is visible, e.g. 10 + 5 >= 15.
                if (listener != null && !refreshing && total > 0 && first + visible >= total) {
                    refreshing = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** 刷新或加载结束后调用. */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                float distance = getResources().getDisplayMetrics().density * PULL_DISTANCE_DP;
                if (downY >= 0 && ev.getY() - downY > distance && listener != null && !refreshing) {
                    refreshing = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
        }
        // Passing every event on keeps normal scrolling and row clicks working.
        return super.onTouchEvent(ev);
    }
}
