/*
 * Adapter for the recharge record list. A fragment hands it the current list through
 * notifyDataSetChanged(List), the base adapter asks for one row layout and one ViewHolder per row,
 * and each holder fills its five text views from the RechargeInfo at its position. The list is
 * held by reference, so rows the fragment appends later show after the next notify call.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.RechargeInfo;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

/**
 * @Package: com.pelmevia.android.app.obvora.view.coin
 * @ClassName: RechargeListExAdapter
 * @Description: 充值记录列表适配器
 */

public class RechargeListExAdapter extends AbsListAdapter {

    /**
     * Null until the first notifyDataSetChanged(List); getItemCount treats null as zero rows.
     */
    List<RechargeInfo> mList;

    public RechargeListExAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then asks the base adapter to
     * redraw.
     */
    public void notifyDataSetChanged(List<RechargeInfo> list) {
        this.mList = list;
        super.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.fragment_recharge_list_item;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Reads straight from mList with no null or range check, unlike getItemCount.
     */
    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.recharge_name)
        TextView mTvName;
        @Bind(R.id.recharge_time)
        TextView mTvTime;
        @Bind(R.id.recharge_statu)
        TextView mTvStatu;
        @Bind(R.id.recharge_coin)
        TextView mIvCoin;
        @Bind(R.id.recharge_money)
        TextView mIvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Reads the outer adapter's mList at bind time, so the row shows whatever list was
            // last passed in.
            RechargeInfo rechargeInfo = mList.get(position);
            mTvName.setText(rechargeInfo.getBank());
            mTvTime.setText(rechargeInfo.getTime());
            mTvStatu.setText(rechargeInfo.getStatus());
            // The account string is parsed as a double and truncated toward zero, so "12.9" shows
            // as "+12" followed by the coin suffix.
            mIvCoin.setText("+" + (int) Double.parseDouble(rechargeInfo.getAccount()) + "萝卜币");
            mIvMoney.setText(rechargeInfo.getMoney() + "元");
        }
    }
}
