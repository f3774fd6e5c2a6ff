package com.pelmevia.android.app.obvora.view.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmevia.android.app.obvora.view.comment.ReplyListAdapter;
import com.pelmevia.android.app.obvora.view.common.floating.float_item_view.FloatReplyListAdapter;

/**
 * The first replies under a comment row, laid out as plain child views (the row sits inside a
 * RecyclerView, so no nested list). Rows come from the adapter given: ReplyListAdapter in the app,
 * FloatReplyListAdapter in the in-game panel. Row views are kept and bound again on each notify;
 * rows past the replies shown are hidden. The rest is reached through "查看全部回复".
 */
public class ReplyLinearLayout extends LinearLayout {

    /**
     * Replies shown under a comment; the row offers "more" beyond this count.
     */
    public static final int MAX_COUNT = 2;

    ReplyListAdapter mAdapter;
    FloatReplyListAdapter mFloatAdapter;

    public ReplyLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ReplyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ReplyListAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
    }

    public void setAdapter(FloatReplyListAdapter adapter) {
        mFloatAdapter = adapter;
        removeAllViews();
    }

    /**
     * Shows the first replies of the ReplyListAdapter: as many as the comment has, at most
     * MAX_COUNT, and no more than the adapter holds. No reply hides the layout.
     */
    public void notifyDataSetChanged(int replyCount) {
        int rows = Math.min(Math.min(replyCount, MAX_COUNT), mAdapter.getItemCount());
        for (int i = 0; i < rows; i++) {
            if (i < getChildCount()) {
                mAdapter.bindView(getChildAt(i), i);
            } else {
                addView(mAdapter.getView(this, i));
            }
        }
        hideFrom(rows);
    }

    /**
     * The same for the FloatReplyListAdapter of the in-game comment list.
     */
    public void notifyDataSetChanged2(int replyCount) {
        int rows = Math.min(Math.min(replyCount, MAX_COUNT), mFloatAdapter.getItemCount());
        for (int i = 0; i < rows; i++) {
            if (i < getChildCount()) {
                mFloatAdapter.bindView(getChildAt(i), i);
            } else {
                addView(mFloatAdapter.getView(this, i));
            }
        }
        hideFrom(rows);
    }

    private void hideFrom(int rows) {
        for (int i = rows; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        setVisibility(rows > 0 ? View.VISIBLE : View.GONE);
    }
}
