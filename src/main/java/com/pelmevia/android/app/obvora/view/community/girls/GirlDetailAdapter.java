/*
 * Shows related sub-items as a list of titles. The list arrives through notifyDataSetChanged(List)
 * and is read by position from Holder. Tapping a row posts that sub-item to the default EventBus,
 * which GirlDetailFragment.openGirl subscribes to.
 */
package com.pelmevia.android.app.obvora.view.community.girls;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.NewItemInfo;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GirlDetailAdapter extends AbsAdapter {

    List<NewItemInfo.NewSubItem> mItems;

    public GirlDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then refreshes every row.
     */
    public void notifyDataSetChanged(List<NewItemInfo.NewSubItem> items) {
        mItems=items;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_game_detail;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // Before any list arrives the adapter reports zero rows, so onBindView is never asked for
        // a position.
        return mItems==null?0:mItems.size();
    }

    class Holder extends AbsViewHolder{

        @Bind(R.id.tv_name)
        TextView mTvName;
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            mTvName.setText(mItems.get(position).getTitle());
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Posts the sub-item object itself, so subscribers receive it by its type,
            // NewItemInfo.NewSubItem.
            EventBus.getDefault().post(mItems.get(mPosition));
        }
    }
}
