/*
 * Lists strategy articles. notifyDataSetChanged stores the given list and refreshes, each row
 * shows its item's title and publish date, and a tap posts that item on the default EventBus,
 * where subscribers decide what opens. The adapter neither loads nor changes the list.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Strategy rows: title and publish date. A tap posts the row's NewItem on the EventBus, which the
 * hosting strategy fragment turns into StrategyDetailFragment.
 */
public class StrategyAdapter extends AbsAdapter {

    List<? extends NewItem> mItems;

    public StrategyAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<? extends NewItem> items) {
        // Kept by reference, so later changes to that list show only after another notify; null
        // shows no rows.
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_strategy;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    class Holder extends AbsViewHolder {

        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_date)
        TextView mTvDate;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            NewItem item = mItems.get(position);
            mTvContent.setText(item.getTitle());
            // The date is shown as the item returns it; nothing is formatted here.
            mTvDate.setText(item.getPublish_at());
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Posts the item object itself; subscribers to NewItem events on the default bus
            // receive it.
            EventBus.getDefault().post(mItems.get(mPosition));
        }
    }
}
