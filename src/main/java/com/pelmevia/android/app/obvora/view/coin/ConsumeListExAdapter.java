/*
 * Adapts a list of ConsumeInfo purchase records to rows of fragment_buy_list_item. The owner hands
 * over its list through notifyDataSetChanged(List), which keeps that same reference, so records
 * the owner later adds to it appear on the next refresh. The inner ViewHolder reads the outer list
 * directly when it binds a position.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.ConsumeInfo;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

/**
 * 购买记录
 */
public class ConsumeListExAdapter extends AbsListAdapter {

    List<ConsumeInfo> mList;
    public ConsumeListExAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<ConsumeInfo> mList){
        this.mList=mList;
        this.notifyDataSetChanged();
    }
    @Override
    public int getLayoutId(int i) {
        return R.layout.fragment_buy_list_item;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, as handed over after a failed first page, gives zero rows instead of a
        // failure.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }
    class ViewHolder extends AbsViewHolder {
        @Bind(R.id.recharge_name)
        TextView mTvName;
        @Bind(R.id.recharge_time)
        TextView mTvTime;
        TextView mTvStatu;
        @Bind(R.id.recharge_coin)
        TextView mIvCoin;
        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindView(int i) {
            super.onBindView(i);
            ConsumeInfo info = mList.get(i);
            mTvName.setText(info.getName());
            mTvTime.setText(info.getTime());
            // The coin string is parsed as a double and cast to int, dropping any fraction: "12.9"
            // shows as 12 followed by the unit text, and a non-numeric string throws
            // NumberFormatException.
            mIvCoin.setText((int)Double.parseDouble(info.getCoin())+"萝卜币");
        }
    }
}
