/*
 * Builds the layout of a person row in code: a horizontal row holding a square image, followed by
 * a vertical column of two text views.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 好友和好友申请列表的一行: 头像, 名字和一行说明.
 */
final class PersonRowViews {

    private PersonRowViews() {
    }

    /**
     * Children are added in a fixed order, the image at index 0 and the text column at index 1
     * with its two TextViews, so any caller that finds children by index depends on this order.
     */
    static LinearLayout create(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 3.0 the padding is 30 px and the image below is 132 px square.
        int pad = (int) (10 * density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = (int) (44 * density);
        row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        texts.addView(new TextView(context));
        texts.addView(new TextView(context));
        row.addView(texts);
        return row;
    }
}
