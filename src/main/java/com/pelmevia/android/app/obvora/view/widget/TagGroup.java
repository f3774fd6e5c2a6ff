/*
 * Shows strings as TagView children, placed left to right and wrapped into rows. setTags rebuilds
 * the children, and each click handler reads the listener only when clicked, so the listener may
 * be set before or after the tags. onMeasure and onLayout apply the same wrap rule with the same
 * spacing; a change to one must be made in the other, or the laid-out rows stop matching the
 * measured height.
 */
package com.pelmevia.android.app.obvora.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out in rows that wrap; tapping a tag reports its text.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    /**
     * One tag: white text on a coloured block.
     */
    public class TagView extends TextView {
        /**
         * An inner class, so it reads the padding of the enclosing TagGroup and can only be
         * created through one.
         */
        public TagView(Context context, String text) {
            super(context);
            setText(text);
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setBackgroundColor(Color.rgb(153, 153, 153));
            setPadding(mPaddingH, mPaddingV, mPaddingH, mPaddingV);
        }
    }

    /**
     * Used both between tags in a row and between rows.
     */
    private final int mSpacing;
    private final int mPaddingH;
    private final int mPaddingV;
    private OnTagClickListener mListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mSpacing = Math.round(8 * density);
        mPaddingH = Math.round(12 * density);
        mPaddingV = Math.round(6 * density);
    }

    public void setTags(List<String> tags) {
        // Old tags go first so that repeated calls replace the set; null or an empty list leaves
        // no tags.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (final String tag : tags) {
            TagView view = new TagView(getContext(), tag);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTagClick(tag);
                    }
                }
            });
            addView(view);
        }
    }

    public String[] getTags() {
        String[] tags = new String[getChildCount()];
        for (int i = 0; i < tags.length; i++) {
            // getTagAt casts every child to TagView, so a child added other than through setTags
            // makes this throw.
            tags[i] = getTagAt(i).getText().toString();
        }
        return tags;
    }

    public TagView getTagAt(int index) {
        return (TagView) getChildAt(index);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width sets no limit, so all tags stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first tag of a row on that row, even when it alone is wider than
            // maxWidth. Example: maxWidth 300, spacing 16, three tags 120 wide: x goes 0, 136,
            // 272; the third would end at 392 > 300, so it starts a new row.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpacing;
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize then caps either width at an AT_MOST limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure, shifted by the left padding: with maxRight set to the width
            // minus the right padding, the rows break where measuring broke them when the width
            // laid out is the measured one.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
