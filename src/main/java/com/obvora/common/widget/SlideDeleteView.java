/*
 * Supplies the menu width that SlideView's drag and snap logic clamps to. It inflates its merged
 * layout into itself and reports a fixed button width converted to pixels.
 */
package com.obvora.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.obvora.platform.R;

public class SlideDeleteView extends SlideView {
    private Context context;
    private LinearLayout contentView;
    private int buttonWidth = 120;

    public SlideDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        context = getContext();
        View.inflate(context, R.layout.slide_view_merge, this);
        contentView = (LinearLayout) findViewById(R.id.view_content);
        // Converts the 120 dp default to pixels once, rounding; at a density of 2.0 it becomes 240
        // px.
        buttonWidth = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, buttonWidth, getResources()
                        .getDisplayMetrics()));
    }

    @Override
    public int getMenuWidth() {
        return buttonWidth;
    }
}
