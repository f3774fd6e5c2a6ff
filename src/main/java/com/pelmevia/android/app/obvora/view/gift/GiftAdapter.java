/*
 * Turns a list of GiftItemMain records into gift rows, choosing for each item between a regular
 * gift row and a bottom more-gifts row based on its layout type. The list comes from outside
 * through notifyDataSetChanged and is read by position for every view type lookup, bind and click.
 * No click acts here: each one sets a click code on the item and posts the item on the default
 * EventBus. The codes are 1 for more gifts, 2 for claim and 3 for the row itself, so one event
 * type carries three different requests.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.GiftItemMain;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.AutoLinearLayout;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftAdapter extends AbsAdapter {
    List<GiftItemMain> mData;

    public GiftAdapter(Context aContext) {
        super(aContext);
    }

    /**
     * Keeps the caller's list reference, not a copy, so changes the caller makes to that list
     * appear on the next refresh.
     */
    public void notifyDataSetChanged(List<GiftItemMain> aList) {
        mData = aList;
        notifyDataSetChanged();
    }

    /**
     * Layout type 1 selects the bottom row in both getLayoutId and createViewHolder; every other
     * value, including 0, gets the regular gift row.
     */
    @Override
    public int getItemViewType(int aPosition) {
        return mData.get(aPosition).getLayoutType();
    }

    @Override
    public int getLayoutId(int aViewType) {
        switch (aViewType) {
            case 1:
                return R.layout.list_item_gift_hot_bottom;
            default:
                return R.layout.list_item_gift_hot;
        }
    }

    @Override
    public AbsViewHolder createViewHolder(View aItemView, int aViewType) {
        switch (aViewType) {
            case 1:
                return new HolderLayout2(aItemView);
            default:
                return new Holder(aItemView);
        }
    }

    @Override
    public int getItemCount() {
        // A list not yet supplied counts as empty, so the adapter can be attached before any data
        // arrives.
        return mData != null ? mData.size() : 0;
    }

    class Holder extends AbsViewHolder {
        @Bind(R.id.game_logo) URLImageView2 mIvGame;
        @Bind(R.id.game_gift_name) TextView mTvGiftName;
        @Bind(R.id.tv_type_title) TextView mTvTypeTitle;
        @Bind(R.id.gift_left_persion) TextView mTvLeftPs;
        @Bind(R.id.llay_type_title) AutoLinearLayout mLlayTypeTitle;
        @Bind(R.id.game_gift_time) TextView mTvGiftTime;
        @Bind(R.id.game_gift_have) ProgressBar mPbGiftHave;
        @Bind(R.id.game_gift_get) Button mGet;

        public Holder(View aItemView) {
            super(aItemView);
        }

        @Override
        public void onBindView(int aPosition) {
            super.onBindView(aPosition);
            GiftItemMain item = mData.get(aPosition);
            mTvGiftName.setText(item.getGiftName());
            mTvGiftTime.setText("有效时间：" + item.getValidDateText());
            mIvGame.setImageURL(item.getGiftPhoto());
            String spers = item.getGiftNum();
            // A missing count reads as 0 and surrounding spaces are trimmed, but any other
            // non-numeric text makes parseInt throw NumberFormatException.
            int pers = Integer.parseInt(spers != null ? spers.trim() : "0");
            String sleft = item.getGiftLeftNum();
            int left = Integer.parseInt(sleft != null ? sleft.trim() : "0");
            mPbGiftHave.setMax(pers);
            mPbGiftHave.setProgress(left);
            // Whole percent of stock remaining, rounded down: 30 left of 120 gives 3000/120 = 25%;
            // a zero total skips the division and shows 0%.
            if (pers != 0) mTvLeftPs.setText(left * 100 / pers + "%");
            else mTvLeftPs.setText("0%");
            // 礼包状态
            if (item.getStatusText() == 0) {
                // Status 0 shows a disabled green button, 1 and 2 share one enabled claim state,
                // and 3 and 4 both show a disabled gray button with different labels.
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
                mGet.setEnabled(false);
                mGet.setTextColor(0xffbcbcbc);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            }
            // 判断 ShowTitle 状态 0 不显示 ，1, 热门  2, 最新
            if (item.getShowBar() == 1) {
                // Show-bar values 1 and 2 reveal the section header with different labels;
                // anything else hides it, which also clears a header left on a recycled row.
                mLlayTypeTitle.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("热门");
            } else if (item.getShowBar() == 2) {
                mLlayTypeTitle.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("最新");
            } else {
                mLlayTypeTitle.setVisibility(View.GONE);
            }
            // 直接领取礼包
            mGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again by mPosition when the button is clicked, and
                    // click code 2 marks it as a claim request.
                    LogUtil.i(GiftAdapter.class, "领取礼包");
                    GiftItemMain item = mData.get(mPosition);
                    item.setClick(2);
                    EventBus.getDefault().post(item);
                }
            });
        }

        /**
         * A tap on the row itself posts the item with click code 3, the detail request.
         */
        @Override
        public void onClick(View aView) {
            super.onClick(aView);
            LogUtil.i(GiftAdapter.class, "礼包详情");
            GiftItemMain item = mData.get(mPosition);
            item.setClick(3);
            EventBus.getDefault().post(item);
        }
    }

    /**
     * Bottom row for layout type 1; its only action is the more-gifts button.
     */
    class HolderLayout2 extends AbsViewHolder {
        @Bind(R.id.gift_more) Button mBtMore;

        public HolderLayout2(View aItemView) {
            super(aItemView);
        }

        @Override
        public void onBindView(int aPosition) {
            super.onBindView(aPosition);
            mBtMore.setText("更多礼包");
            mBtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i(GiftAdapter.class, "加载更多礼包");
                    // The item at this row's position is posted with click code 1, even though
                    // this row shows none of that item's data.
                    GiftItemMain item = mData.get(mPosition);
                    item.setClick(1);
                    EventBus.getDefault().post(item);
                }
            });
        }

        @Override
        public void onClick(View aView) {
            super.onClick(aView);
        }
    }
}
