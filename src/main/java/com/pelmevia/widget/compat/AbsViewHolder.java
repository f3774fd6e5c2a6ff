package com.pelmevia.widget.compat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder shared by AbsAdapter (RecyclerView) and AbsListAdapter (ListView). The constructor
 * binds the row's @Bind views and makes a tap on the row call onClick; onBindView records the
 * position the row shows in mPosition.
 */
public abstract class AbsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected int mPosition;

    public AbsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void onBindView(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View view) {
    }
}
