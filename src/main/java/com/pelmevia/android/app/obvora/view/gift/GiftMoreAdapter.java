/*
 * Shows GiftItem rows in a list view and turns taps on a row or its button into EventBus events.
 * The owner passes a list through notifyDataSetChanged(List), and getItemCount and every Holder
 * read that shared mData field. Holder.onBindView fills one row with the name, validity text,
 * image, a progress bar and percentage of gifts left, a claim button styled by status code, and a
 * type badge. A tap sets the item's click code to 2 for the button or 3 for the row, then posts
 * the item on the default EventBus.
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

public class GiftMoreAdapter extends AbsListAdapter{

    List<GiftItem> mData;

    public GiftMoreAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the list by reference, so changes to that list show up on the next refresh; passing
     * null makes getItemCount report 0.
     */
    public void notifyDataSetChanged(List<GiftItem> data){
        this.mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_gift_hot;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {

        return new Holder(itemView);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    class Holder extends AbsViewHolder {

        @Bind(R.id.game_logo) URLImageView2 mIvGame;
        @Bind(R.id.game_gift_name) TextView mTvGiftName;
        @Bind(R.id.tv_type_title) TextView mTvTypeTitle;
        @Bind(R.id.llay_type_title) AutoLinearLayout mLlayTypeTitle;
        @Bind(R.id.game_gift_time) TextView mTvGiftTime;
        @Bind(R.id.game_gift_have) ProgressBar mPbGiftHave;
        @Bind(R.id.game_gift_get) Button mGet;
        @Bind(R.id.gift_left_persion) TextView mTvLeftPs;

        public Holder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            final GiftItem giftInfo = mData.get(position);

            mTvGiftName.setText(giftInfo.getGiftName());
            mTvGiftTime.setText("有效时间：" + giftInfo.getValidDateText());
            mIvGame.setImageURL(giftInfo.getGiftPhoto());

            int total = 0;
            int giftLeftNum = 0;
            // A missing count counts as "0", and trimming lets padded text such as " 12 " parse;
            // non-numeric text makes parseInt throw NumberFormatException.
            String giftNum = giftInfo.getGiftNum()!=null?giftInfo.getGiftNum().trim():"0";
            String leftNum =  giftInfo.getGiftLeftNum()!=null?giftInfo.getGiftLeftNum().trim():"0";
            total = Integer.parseInt(giftNum);
            giftLeftNum = Integer.parseInt(leftNum);
            mPbGiftHave.setMax(total);
            mPbGiftHave.setProgress(giftLeftNum);
            // Integer arithmetic truncates the percentage: 12 left of 50 gives 100*12/50 = 24,
            // shown as "24%", and 1 of 3 gives "33%"; a total of 0 shows "0%" instead of dividing
            // by zero.
            if (total != 0) {
                mTvLeftPs.setText(100 * giftLeftNum / total + "%");
            } else {
                mTvLeftPs.setText("0%");
            }

            // Status 0 gives a disabled not-yet-open button, 1 and 2 an enabled claim button, and
            // 3 and 4 disabled all-claimed or ended buttons; each status sets its own text colour
            // and background.
            if(giftInfo.getStatusText() == 0){
                mGet.setText("未开启");
                mGet.setEnabled(false);
                mGet.setTextColor(0xff81cc3e);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_green);
            }else if(giftInfo.getStatusText() == 1 || giftInfo.getStatusText() == 2){
                mGet.setText("领取");
                mGet.setEnabled(true);
                mGet.setTextColor(0xfffa8333);
                mGet.setBackgroundResource(R.drawable.selector_play_game);
            }else if(giftInfo.getStatusText() == 3){
                mGet.setText("已领完");
                mGet.setEnabled(false);
                mGet.setTextColor(0xffbcbcbc);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            }else if(giftInfo.getStatusText() == 4){
                mGet.setText("已结束");
                mGet.setTextColor(0xffbcbcbc);
                mGet.setEnabled(false);
                mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
            }

            //1热门；2最新

            if(giftInfo.getGiftType() == 1){
                mLlayTypeTitle.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("热门");
            }else if(giftInfo.getGiftType() == 2){
                mLlayTypeTitle.setVisibility(View.VISIBLE);
                mTvTypeTitle.setText("最新");
            }else{
                // Any gift type other than 1 or 2 hides the whole badge container.
                mLlayTypeTitle.setVisibility(View.GONE);
            }

            // At tap time the listener looks the item up again through mPosition instead of using
            // giftInfo, and each bind replaces the previous listener.
            mGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftItem giftInfo = mData.get(mPosition);
                    giftInfo.setClick(2);
                    EventBus.getDefault().post(giftInfo);
                }
            });
        }

        /**
         * Row taps run the base handling first, then mark the item with click code 3 and post it
         * on the same channel the button uses with code 2.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            GiftItem giftInfo = mData.get(mPosition);
            giftInfo.setClick(3);
            EventBus.getDefault().post(giftInfo);
        }

    }
}
