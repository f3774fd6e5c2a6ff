// Stand-in for FlycoTabLayout's SegmentTabLayout (no registry serves FlycoTabLayout): a plain row
// of tabs built from TextViews. The selected tab is filled with the theme's accent colour, and a
// tab can carry a message count.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SegmentTabLayout extends LinearLayout {

    private final List<TextView> mTitles = new ArrayList<>();
    private final List<TextView> mMsgs = new ArrayList<>();
    private final int mColor;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs only reach LinearLayout; FlycoTabLayout's own styling attributes in them are
     * ignored here, unlike the library, which reads its colours and sizes from them.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedValue value = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        mColor = resolved ? value.data : Color.rgb(0xFF, 0x66, 0x00);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), mColor);
        frame.setCornerRadius(dp(4));
        setBackground(frame);
    }

    /**
     * FlycoTabLayout throws IllegalStateException for null or empty titles; here an empty array
     * leaves an empty row, and null fails with a NullPointerException on titles.length.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        mTitles.clear();
        mMsgs.clear();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(8), dp(6), dp(8), dp(6));
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            TextView msg = new TextView(getContext());
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msg.setGravity(Gravity.CENTER);
            msg.setMinWidth(dp(16));
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(dp(8));
            msg.setBackground(dot);
            msg.setVisibility(View.GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTitles.add(title);
            mMsgs.add(msg);
        }
        updateTabs();
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * The count is always shown as a number here, even zero or below, where FlycoTabLayout shows a
     * plain dot without text.
     */
    public void showMsg(int position, int num) {
        if (position >= 0 && position < mMsgs.size()) {
            mMsgs.get(position).setText(String.valueOf(num));
            mMsgs.get(position).setVisibility(View.VISIBLE);
        }
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < mMsgs.size()) {
            mMsgs.get(position).setVisibility(View.GONE);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTitles.size(); i++) {
            TextView title = mTitles.get(i);
            boolean selected = i == mCurrentTab;
            title.setSelected(selected);
            title.setTextColor(selected ? Color.WHITE : mColor);
            title.setBackgroundColor(selected ? mColor : Color.TRANSPARENT);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
