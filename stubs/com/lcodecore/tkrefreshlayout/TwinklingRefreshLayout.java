// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, which no registry serves): a
// plain FrameLayout around a list. A pull down while the list is at its top asks the listener to
// refresh, and a pull up while it is at its end asks for more. The header or bottom view shows
// until finishRefreshing or finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    public abstract static class OnRefreshListener {

        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        }

        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        }
    }

    private final int mTouchSlop;
    private View mHeaderView;
    private View mBottomView;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        mHeaderView = replace(mHeaderView, header, Gravity.TOP);
    }

    public void setBottomView(View bottom) {
        mBottomView = replace(mBottomView, bottom, Gravity.BOTTOM);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void finishRefreshing() {
        mRefreshing = false;
        setShown(mHeaderView, false);
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        setShown(mBottomView, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    /**
     * Takes the gesture when no child does, so that a pull over an empty list still counts. The
     * rest of a gesture that started a refresh or a load ends here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pull(event);
        return true;
    }

    private boolean pull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mListener != null
                && !mRefreshing && !mLoadingMore) {
            float dy = ev.getY() - mDownY;
            View content = getContent();
            if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
                mRefreshing = true;
                setShown(mHeaderView, true);
                mListener.onRefresh(this);
                return true;
            }
            if (dy < -mTouchSlop && (content == null || !content.canScrollVertically(1))) {
                mLoadingMore = true;
                setShown(mBottomView, true);
                mListener.onLoadMore(this);
                return true;
            }
        }
        return false;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mBottomView) {
                return child;
            }
        }
        return null;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
