package com.pelmevia.android.app.obvora.view.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list of T; subclasses only build the row in getView. A null list shows no
 * rows.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mData;

    public BasicAdapter(Context context) {
        this(context, null);
    }

    public BasicAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Shows the given list (kept by reference) instead of the current one.
     */
    public void notifyDataSetChanged(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
