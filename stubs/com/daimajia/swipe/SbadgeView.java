// Stand-in for SbadgeView, a badge view kept in the com.daimajia.swipe package that the swipe
// library does not ship: a small red dot drawn over the top-right corner of its target view, shown
// and hidden on demand. It sits in the overlay of the target (or of the target's parent), so the
// target's layout stays as it was.
package com.daimajia.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SbadgeView extends TextView {

    private final View mTarget;
    private final ViewGroup mHost;
    private int mMarginH;
    private int mMarginV;

    public SbadgeView(Context context, View target) {
        super(context);
        mTarget = target;
        mHost = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        setBackground(dot);
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                place();
            }
        });
    }

    /**
     * Gaps between the badge and the top and right edges of the target, in pixels.
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        mMarginH = horizontal;
        mMarginV = vertical;
        place();
    }

    public void show() {
        if (getParent() == null) {
            mHost.getOverlay().add(this);
        }
        setVisibility(VISIBLE);
        place();
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void place() {
        int width = Math.max(getMaxWidth(), 0);
        int height = Math.max(getMaxHeight(), 0);
        int right = mTarget == mHost ? mTarget.getWidth() : mTarget.getRight();
        int top = mTarget == mHost ? 0 : mTarget.getTop();
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        layout(right - mMarginH - width, top + mMarginV, right - mMarginH, top + mMarginV + height);
    }
}
