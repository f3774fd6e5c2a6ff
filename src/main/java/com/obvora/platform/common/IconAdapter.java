/*
 * Gives a grid one image cell per resource id in the given array, using the position as both index
 * and item id.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 头像宫格: 每格显示一张图片资源.
 */
public class IconAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Resource ids in display order, kept exactly as passed in; the length of this array is the
     * cell count.
     */
    private final int[] icons;

    public IconAdapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only if it is already an ImageView; any other view type is
        // replaced with a new one.
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Each cell is 72 density-independent pixels square, so at density 2.0 it is 144 px by 144
        // px.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageResource(icons[position]);
        return view;
    }
}
