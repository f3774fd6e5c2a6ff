/*
 * Base RecyclerView adapter: a subclass names a layout for each view type and wraps the inflated
 * row in its own holder, and binding hands the position to that holder's onBindView.
 */
package com.pelmevia.widget.compat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter that inflates getLayoutId(viewType) for a row, wraps it with
 * createViewHolder and lets the holder bind itself.
 */
public abstract class AbsAdapter extends RecyclerView.Adapter<AbsViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;

    public AbsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract int getLayoutId(int viewType);

    public abstract AbsViewHolder createViewHolder(View itemView, int viewType);

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while false leaves attaching the row to the
        // RecyclerView.
        View itemView = mInflater.inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        holder.onBindView(position);
    }
}
