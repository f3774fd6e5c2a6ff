/*
 * Shows a list owned by the caller as plain text rows, one row per NVPItem, with the position also
 * used as the id.
 */
package com.obvora.platform.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvora.platform.bean.NVPItem;

import java.util.List;

/**
 * "名称: 值" 列表. 直接使用传入的 list, 改动后 notifyDataSetChanged 即显示.
 */
public class NVPAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy; getCount and getView read it fresh on every
     * call.
     */
    private final List<NVPItem> items;
    private final Context context;

    public NVPAdapter(List<NVPItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view that is not a TextView is dropped, and a new TextView is made in its
        // place.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        NVPItem item = items.get(position);
        // For an item named "Level" with value 5, the row reads "Level: 5".
        view.setText(item.getName() + ": " + item.getValue());
        return view;
    }
}
