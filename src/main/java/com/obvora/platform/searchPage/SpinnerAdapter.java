/*
 * Backs the search-type drop-down with the activity's typeList. The list is read on every call, so
 * any change to it shows on the next redraw. Each row is a padded TextView with the type's icon on
 * its left.
 */
package com.obvora.platform.searchPage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvora.platform.bean.SearchTypeItem;

/**
 * 搜索种类的下拉列表: 每项图标加名称.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final SearchActivity activity;

    public SpinnerAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.typeList.size();
    }

    @Override
    public SearchTypeItem getItem(int position) {
        return activity.typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView, the only kind of view this adapter
        // creates.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        // 10 dp of padding, for example 30 px at density 3.0.
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        SearchTypeItem item = getItem(position);
        view.setText(item.getName());
        // getIcon is used as a drawable resource id for the left side; 0 leaves the other sides
        // empty.
        view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        return view;
    }
}
