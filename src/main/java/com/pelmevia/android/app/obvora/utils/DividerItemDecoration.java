/*
 * Reserves a strip under every child of a RecyclerView and paints the drawable into it.
 * getItemOffsets adds the space, and onDraw fills it across the parent's width inside its padding.
 * Both use height(), so the painted line and the reserved gap stay the same size.
 */
package com.pelmevia.android.app.obvora.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the drawable as a line under each row of a vertical list, its intrinsic height thick.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerItemDecoration(Drawable divider) {
        this.mDivider = divider;
    }

    private int height() {
        // A drawable with no intrinsic height reports -1, and some report 0; the floor of 1 keeps
        // at least a one-pixel line.
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, which is where the offset gap begins, so the
            // line does not cover the child.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + height());
            mDivider.draw(c);
        }
    }
}
