/*
 * Base ListView adapter that uses the same holder contract as the RecyclerView base. getCount
 * comes from getItemCount and item ids equal positions. getView inflates a row and its holder only
 * when no recycled view is offered.
 */
package com.pelmevia.widget.compat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * ListView adapter with the AbsAdapter contract: a row view is inflated from
 * getLayoutId(viewType) once, keeps its holder as tag, and is bound again for each position.
 */
public abstract class AbsListAdapter extends BaseAdapter {

    protected Context mContext;

    public AbsListAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract AbsViewHolder createViewHolder(View itemView, int viewType);

    public abstract int getItemCount();

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsViewHolder holder;
        if (convertView == null) {
            int viewType = getItemViewType(position);
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
            holder = createViewHolder(convertView, viewType);
            // The holder rides on the row as its tag, so a recycled convertView gives it back
            // without building a new one.
            convertView.setTag(holder);
        } else {
            holder = (AbsViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike.
        holder.onBindView(position);
        return convertView;
    }
}
