/*
 * Fills a balance list from BalanceBean items, one row per item with name, time and coin change,
 * and reuses rows through a holder kept in each row's tag.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevia.android.app.obvora.datalayer.model.BalanceBean;
import com.pelmevia.android.app.obvora.view.base.BasicAdapter;
import com.obvora.platform.R;

/**
 * 余额明细列表适配器: 每行一条萝卜币变动 (名称, 时间, 变动数).
 */
public class BalanceListAdapter extends BasicAdapter<BalanceBean> {

    public BalanceListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated and its three text views are looked up once, then kept in the tag;
        // a recycled row skips both steps.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_buy_list_item, parent, false);
            holder = new Holder();
            holder.mTvName = (TextView) convertView.findViewById(R.id.recharge_name);
            holder.mTvTime = (TextView) convertView.findViewById(R.id.recharge_time);
            holder.mTvCoin = (TextView) convertView.findViewById(R.id.recharge_coin);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // getItem reads the base list directly, but getCount is 0 while that list is null, so no
        // row is asked for until a list is set.
        BalanceBean bean = getItem(position);
        holder.mTvName.setText(bean.getName());
        holder.mTvTime.setText(bean.getTime());
        // The change is shown as the server sends it (with its sign), followed by the unit.
        holder.mTvCoin.setText(bean.getCoin() + "萝卜币");
        return convertView;
    }

    class Holder {
        TextView mTvName;
        TextView mTvTime;
        TextView mTvCoin;
    }
}
