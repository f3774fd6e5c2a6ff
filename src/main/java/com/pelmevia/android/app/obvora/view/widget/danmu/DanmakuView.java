/*
 * Animates queued IDanmakuItem objects across the view. While showing, mTick invalidates every 16
 * ms. Each onDraw first launches waiting items into free lanes, then draws and advances every
 * flying item and drops those that are out. mLaneLast keeps the newest item per lane so launch can
 * check spacing, and mPlayed records a launch since the last completion. show starts the ticking,
 * and hide or detaching stops it.
 */
package com.pelmevia.android.app.obvora.view.widget.danmu;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Comments flying from right to left in a few lanes. Added items wait in a queue and enter a
 * lane once the last item in it has moved clear of the right edge. When everything queued has
 * crossed, the listener's onComplete runs (once per round).
 */
public class DanmakuView extends View {

    public interface OnPlayListener {
        void onComplete();
    }

    /**
     * The height is split evenly, so at 400 px each lane is 100 px tall.
     */
    private static final int LANES = 4;
    private static final long FRAME_MS = 16;

    private final LinkedList<IDanmakuItem> mWaiting = new LinkedList<>();
    private final List<IDanmakuItem> mFlying = new ArrayList<>();
    /**
     * An item stays here after it leaves mFlying, and launch treats it as free once isOut is true.
     */
    private final IDanmakuItem[] mLaneLast = new IDanmakuItem[LANES];
    private final int mGap;
    private OnPlayListener mListener;
    private boolean mShowing = false;
    /**
     * This flag is set by each launch and cleared when onComplete fires, so an idle view with
     * nothing queued never calls the listener.
     */
    private boolean mPlayed = false;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The tick reposts itself only while mShowing is set, so clearing the flag ends the
            // chain after at most one more frame.
            if (mShowing) {
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGap = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(OnPlayListener listener) {
        mListener = listener;
    }

    public void addItem(IDanmakuItem item) {
        mWaiting.addLast(item);
    }

    /**
     * The item enters before everything still waiting.
     */
    public void addItemToHead(IDanmakuItem item) {
        mWaiting.addFirst(item);
    }

    public void show() {
        setVisibility(VISIBLE);
        if (!mShowing) {
            mShowing = true;
            // Any pending tick is removed before posting, so only one chain runs.
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    public void hide() {
        mShowing = false;
        removeCallbacks(mTick);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mShowing = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // The width is 0 before layout, and launching then would start every item at x = 0.
        if (width == 0) {
            return;
        }
        launch(width);
        Iterator<IDanmakuItem> it = mFlying.iterator();
        while (it.hasNext()) {
            IDanmakuItem item = it.next();
            item.doDraw(canvas);
            if (item.isOut()) {
                it.remove();
            }
        }
        if (mPlayed && mFlying.isEmpty() && mWaiting.isEmpty()) {
            mPlayed = false;
            if (mListener != null) {
                mListener.onComplete();
            }
        }
    }

    private void launch(int width) {
        // The value is at least 1, so a view shorter than 4 px still gets distinct lane offsets.
        int laneHeight = Math.max(1, getHeight() / LANES);
        for (int lane = 0; lane < LANES && !mWaiting.isEmpty(); lane++) {
            IDanmakuItem last = mLaneLast[lane];
            // A lane is free when the last item's tail plus the gap is left of the right edge. For
            // example, with width 1080 and a 72 px gap, an item at x 800 that is 200 px wide gives
            // 1072 < 1080, so the lane launches.
            if (last == null || last.getCurrX() + last.getWidth() + mGap < width || last.isOut()) {
                IDanmakuItem item = mWaiting.removeFirst();
                // The item starts at x = width, just past the right edge, at the top of its lane.
                item.setStartPosition(width, lane * laneHeight);
                mLaneLast[lane] = item;
                mFlying.add(item);
                mPlayed = true;
            }
        }
    }
}
