/*
 * Feeds a looping prize log list. getItemCount reports Integer.MAX_VALUE whenever data exists, and
 * getItem, getItemId and onBindView all reduce the position modulo the list size, so the entries
 * repeat endlessly as the list scrolls. notifyDataSetChanged takes the list together with a text
 * color, which every bound row applies to all three labels.
 */
package com.pelmevia.android.app.obvora.view.mine.prize;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.PrizeLogItemModel;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class PrizeAdapter extends AbsListAdapter{

    List<PrizeLogItemModel> mData;
    int                     mColor;

    public PrizeAdapter(Context context) { super(context); }

    public void notifyDataSetChanged(List<PrizeLogItemModel>data, int color){
        this.mData  = data;
        this.mColor = color;
        super.notifyDataSetChanged();
    }
    @Override
    public int getLayoutId(int i)
    {
        return R.layout.list_item_prize;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int i)
    {
        return new Holder(view);
    }

    @Override
    public int getItemCount()
    {
        // A non-empty list of any size reports the maximum count, which lets the view keep
        // scrolling past the real entries.
        return (mData != null && mData.size() > 0)? Integer.MAX_VALUE : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Example: with 3 entries, position 7 maps to 7 % 3 = 1; a size of 0 turns the divisor
        // into 1 so the modulo never divides by zero.
        return mData.get(position % (mData.size() == 0 ? 1 : mData.size()));
    }

    @Override
    public long getItemId(int position)
    {
        // Repeated rows get the id of the entry they show, not of their raw position.
        return super.getItemId(position % (mData.size() == 0? 1 : mData.size()));
    }

    class Holder extends AbsViewHolder
    {
        @Bind(R.id.tv_name)
        TextView mTvName;

        @Bind(R.id.tv_info)
        TextView mTvInfo;

        @Bind(R.id.tv_czl)
        TextView mTvCzl;

        public Holder(View itemView)
        {
            super(itemView);
        }

        @Override
        public void onBindView(int position)
        {
            super.onBindView(position);
            // Uses the same wrapping as getItem, so the bound entry matches what getItem returns
            // for this position.
            PrizeLogItemModel item = mData.get(position % (mData.size() == 0? 1 : mData.size()));
            mTvName.setText("恭喜" + item.getUser_name());
            mTvInfo.setText(item.getAward_name());
            // The color is set on every bind, so a recycled row always takes the latest color
            // passed to notifyDataSetChanged.
            mTvName.setTextColor(mColor);
            mTvCzl.setTextColor(mColor);
            mTvInfo.setTextColor(mColor);
        }

        @Override
        public void onClick(View view){
            super.onClick(view);
        }
    }
}
