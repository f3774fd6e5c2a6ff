/*
 * Lists MyGiftItem entries, each of which wraps a gift, and posts the tapped entry on the default
 * EventBus. notifyDataSetChanged(List) stores the list by reference in mData, which getItemCount
 * and Holder.onBindView both read. Each row shows the gift's name, validity text, image, and its
 * content with all whitespace removed. The button sets the wrapped gift's click code to 2 and a
 * row tap sets it to 3, then the whole MyGiftItem is posted.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.MyGiftItem;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MyGiftAdapter extends AbsListAdapter{

    List<MyGiftItem> mData;

    public MyGiftAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<MyGiftItem> data){
        this.mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_gift_my;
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
        @Bind(R.id.game_gift_time) TextView mTvGiftTime;
        @Bind(R.id.gift_info) TextView mTvGiftInfo;
        @Bind(R.id.game_gift_get) Button mGet;

        public Holder(View itemView) {
            super(itemView);

        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            final MyGiftItem giftInfo = mData.get(position);
            // An exception while reading the name is caught and ignored, which leaves whatever
            // text the reused view already had.
            try{
                mTvGiftName.setText(giftInfo.getGift().getGiftName());
            }catch (Exception e){
            }
            mTvGiftTime.setText("有效时间：" + giftInfo.getGift().getValidDateText());
            mIvGame.setImageURL(giftInfo.getGift().getGiftPhoto());
            String infoStr = giftInfo.getGift().getGiftContent();
            // Every whitespace character is removed, so "Code: AB 12\n" becomes "Code:AB12"; null
            // content is set on the view unchanged.
            if(infoStr != null){
                // strip whitespace and line breaks
                Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
                Matcher matcher = pattern.matcher(infoStr);
                infoStr = matcher.replaceAll("");
            }
            mTvGiftInfo.setText(infoStr);

            // The listener reads the item again through mPosition at tap time; the click code goes
            // on the wrapped gift, but the MyGiftItem is what gets posted.
            mGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyGiftItem giftInfo = mData.get(mPosition);
                    giftInfo.getGift().setClick(2);
                    EventBus.getDefault().post(giftInfo);
                }
            });
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            MyGiftItem giftInfo = mData.get(mPosition);
            giftInfo.getGift().setClick(3);
            EventBus.getDefault().post(giftInfo);
        }

    }
}
