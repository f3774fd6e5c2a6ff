/*
 * Lists related gifts as rows. The fragment hands in a list of GiftItem, the adapter reports its
 * size, and each row is bound through Holder, which fills the row's views from the item at that
 * position. Taps are not acted on here: the holder stamps the tapped item with a click code (2 for
 * the claim button, 3 for the row itself) and posts it on the default EventBus for a subscriber.
 * mData is shared between the adapter and its holders and is read at both bind and click time.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftInfoAdapter extends AbsListAdapter {

    /**
     * Null until the first notifyDataSetChanged(List) call; the caller's list is held by
     * reference, not copied.
     */
    List<GiftItem> mData;

    public GiftInfoAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<GiftItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_gift_hot;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while mData is null, so the list can be attached before any data
        // arrives.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects mData to be set and position to lie within 0 to size minus 1.
        return mData.get(position);
    }

    class Holder extends AbsViewHolder {
        @Bind(R.id.game_logo)
        URLImageView2 mIvGame;
        @Bind(R.id.game_gift_name)
        TextView mTvGiftName;
        @Bind(R.id.tv_type_title)
        TextView mTvTypeTitle;
        @Bind(R.id.llay_type_title)
        AutoLinearLayout mLlayTypeTitle;
        @Bind(R.id.game_gift_time)
        TextView mTvGiftTime;
        @Bind(R.id.game_gift_have)
        ProgressBar mPbGiftHave;
        @Bind(R.id.game_gift_get)
        Button mGet;
        @Bind(R.id.gift_left_persion)
        TextView mTvLeftPs;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            GiftItem item = mData.get(position);
            mTvGiftName.setText(item.getGiftName());
            mTvGiftTime.setText("有效时间：" + item.getValidDateText());
            mIvGame.setImageURL(item.getGiftPhoto());

            // A missing count becomes 0, and surrounding spaces are trimmed before parsing.
            int sum = Integer.parseInt(item.getGiftNum() != null ? item.getGiftNum().trim() : "0");
            int left = Integer.parseInt(item.getGiftLeftNum() != null ? item.getGiftLeftNum().trim() : "0");
            mPbGiftHave.setMax(sum);
            mPbGiftHave.setProgress(left);

            // Integer division truncates: a total of 50 with 13 left gives 1300 / 50 = 26%, and a
            // total of 3 with 1 left gives 33%. A zero total is caught here so nothing is divided
            // by zero.
            if (sum != 0) {
                mTvLeftPs.setText(left*100 / sum + "%");
            } else {
                mTvLeftPs.setText("0%");
            }

            // Status codes: 0 not yet open, 1 or 2 claimable, 3 all claimed, 4 ended.
            if (item.getStatusText() == 0) {
                mGet.setText("未开启");
                mGet.setTextColor(0xff81cc3e);
                mGet.setEnabled(false);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_green);
            } else if (item.getStatusText() == 1 || item.getStatusText() == 2) {
                mGet.setText("领取");
                mGet.setEnabled(true);
                mGet.setTextColor(0xfffa8333);
                mGet.setBackgroundResource(R.drawable.selector_play_game);
            } else if (item.getStatusText() == 3) {
                mGet.setText("已领完");
                mGet.setTextColor(0xffbcbcbc);
                mGet.setEnabled(false);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            } else if (item.getStatusText() == 4) {
                mGet.setText("已结束");
                mGet.setTextColor(0xffbcbcbc);
                mGet.setEnabled(false);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            }

            // Only types 1 and 2 show the badge; any other type hides the whole badge container.
            if (item.getGiftType() == 1) {
                mLlayTypeTitle.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("热门");
            } else if (item.getGiftType() == 2) {
                mLlayTypeTitle.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("最新");
            } else {
                mLlayTypeTitle.setVisibility(View.GONE);
            }

            // Each bind replaces the previous listener. The listener reads mPosition when tapped,
            // so it acts on whatever position the holder holds at that moment.
            mGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftItem item = mData.get(mPosition);
                    item.setClick(2);
                    EventBus.getDefault().post(item);
                }
            });
        }

        /**
         * Row taps post the item with click code 3, which the fragment's subscriber treats as a
         * request to open that gift's detail page.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            GiftItem item = mData.get(mPosition);
            item.setClick(3);
            EventBus.getDefault().post(item);
        }
    }
}
