/*
 * Adapts a list of DjqModel items to rows of list_item_djq, with one Holder per row. The fragment
 * passes each new list through notifyDataSetChanged(List), which swaps the reference and redraws;
 * getItemCount treats a null list as empty. Each holder's onBindView fills in the value, name and
 * validity dates, plus a status whose text, colour and background come from a numeric status code.
 */
package com.pelmevia.android.app.obvora.view.mine.djquan;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.DjqModel;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class DjqAdapter extends AbsListAdapter {
    /**
     * Holds the caller's list itself, not a copy. The fragment keeps appending to that same list
     * and then calls notifyDataSetChanged again.
     */
    List<DjqModel> mData;

    public DjqAdapter(Context context) {
        super(context);
    }

    /**
     * Callers use this rather than the inherited no-argument version, so the new list is stored
     * before the redraw.
     */
    public void notifyDataSetChanged(List<DjqModel> data) {
        mData = data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_djq;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list, as the fragment passes after a failed first load, yields zero rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    class Holder extends AbsViewHolder {
        @Bind(R.id.iv_item_djq_logo)TextView mIvLogo;
        @Bind(R.id.iv_item_djq_name)TextView mTvName;
        @Bind(R.id.iv_item_djq_time)TextView mTvTime;
        @Bind(R.id.iv_item_djq_status)TextView mTvStatus;
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Reads from the outer adapter's current list by row position.
            DjqModel item = mData.get(position);
            mIvLogo.setText(item.getCoupon_mianzhi());
            mTvName.setText(item.getCoupon_name());
            String timeBeg = item.getCoupon_date_from();
            String timeEnd = item.getCoupon_date_to();

            // Dates are shown as the first 10 characters of the untrimmed values only when both
            // values have at least 10 characters after trimming. For example, a 19-character start
            // value yields its first 10. Otherwise the model's text form of the end date is shown.
            if (timeBeg!=null&&timeEnd!=null&&timeBeg.trim().length()>=10&&
                    timeEnd.trim().length()>=10) {
                mTvTime.setText("有效期:" + item.getCoupon_date_from().substring(0, 10) +
                        " 至 " + item.getCoupon_date_to().substring(0, 10));
            } else {
                mTvTime.setText(item.getCoupon_date_to_text());
            }

            //券状态
            if (item.getCoupon_status_comment() == 2) {
                mIvLogo.setBackgroundResource(R.drawable.ic_djq_1);
                mTvStatus.setText("来爱我吧！");
                mTvStatus.setTextColor(0xffffa530);
            } else if (item.getCoupon_status_comment() == 1) {
                mIvLogo.setBackgroundResource(R.drawable.ic_djq_2);
                mTvStatus.setText("我快消失啦！");
                mTvStatus.setTextColor(0xffec6467);
            }  else if (item.getCoupon_status_comment() == 3) {
                mIvLogo.setBackgroundResource(R.drawable.ic_djq_3);
                mTvStatus.setText("爱过！");
                mTvStatus.setTextColor(0xff999999);
            } else if (item.getCoupon_status_comment() == 4) {
                mIvLogo.setBackgroundResource(R.drawable.ic_djq_3);
                mTvStatus.setText("已错过！");
                mTvStatus.setTextColor(0xff999999);
            } else if (item.getCoupon_status_comment() == 5) {
                mIvLogo.setBackgroundResource(R.drawable.ic_djq_2);
                mTvStatus.setText("使用中！");
                mTvStatus.setTextColor(0xffec6467);
            }
        }

    }
}
