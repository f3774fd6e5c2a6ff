/*
 * Draws one dot view per page inside a container and colours the dot at the current page.
 * setPageCount rebuilds all the dots, and setCurrentPage recolours them.
 */
package com.obvora.platform.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 轮播图下的小圆点: 每页一个, 当前页高亮.
 */
public class PageIndicator {

    /**
     * ARGB colours: alpha 0x80 makes the normal dot half-transparent white.
     */
    private static final int COLOR_NORMAL = 0x80FFFFFF;
    private static final int COLOR_CURRENT = 0xFFFF7F00;

    private final Context context;
    private final ViewGroup container;
    /**
     * Index of the highlighted dot, kept across rebuilds.
     */
    private int current;

    public PageIndicator(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void setPageCount(int count) {
        container.removeAllViews();
        // 6dp per dot: at density 2.0 each dot is 12 px with a 6 px margin on each side.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            container.addView(dot, lp);
        }
        // Keeps the current page in the new range: current 4 with 3 pages becomes 2, and with 0
        // pages it becomes 0.
        setCurrentPage(Math.min(current, Math.max(count - 1, 0)));
    }

    public void setCurrentPage(int position) {
        current = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Each dot gets its own oval drawable.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position outside 0 to count - 1 leaves every dot in the normal colour.
            dot.setColor(i == position ? COLOR_CURRENT : COLOR_NORMAL);
            container.getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
