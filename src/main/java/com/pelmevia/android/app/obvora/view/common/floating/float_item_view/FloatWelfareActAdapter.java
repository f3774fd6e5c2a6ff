/*
 * Lists welfare items in the floating window, one row per WelfareActModel, each showing a name, a
 * time and an optional "new" badge. The whole list is swapped in through
 * notifyDataSetChanged(list). The holder reads the shared mData by position both when binding and
 * when clicked. A click clears the badge on the row and on the model, posts an event and
 * broadcasts an empty gift code. It then opens a detail screen in ContainerActivity, chosen by the
 * item's type and news type.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.WelfareActModel;
import com.pelmevia.android.app.obvora.event.FloatGameEvent;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 福利活动适配器
 */
public class FloatWelfareActAdapter extends AbsListAdapter {

    /**
     * Held by reference, not copied. It stays null until the first update, and getItemCount
     * reports that as zero rows.
     */
    List<WelfareActModel> mData;


    public FloatWelfareActAdapter(Context context) {
        super(context);
    }

    public void notifyDataSetChanged(List<WelfareActModel> list) {

        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.list_item_welfare_act;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int type) {
        return new Holder(view);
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

        @Bind(R.id.tv_act_title)
        TextView mTvGiftName;
        @Bind(R.id.tv_act_time)
        TextView mTvGiftTime;

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            WelfareActModel welfareActModel = mData.get(position);
            // The trailing space separates the name from the badge drawn to its right.
            mTvGiftName.setText(welfareActModel.getName() + " ");
            mTvGiftTime.setText(welfareActModel.getAdd_time());
            if (welfareActModel.getIs_new() == 1) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are first set
                // to the drawable's minimum size.
                Drawable drawable_r = mContext.getResources().getDrawable(R.drawable.ic_new_icon);
                drawable_r.setBounds(0, 0, drawable_r.getMinimumWidth(), drawable_r.getMinimumHeight());
                mTvGiftName.setCompoundDrawables(null, null, drawable_r, null);
            } else {
                // Rows are reused, so the badge is cleared explicitly when the item is not new.
                mTvGiftName.setCompoundDrawables(null, null, null, null);
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            EventBus.getDefault().post(new FloatGameEvent(5));
            mTvGiftName.setCompoundDrawables(null, null, null, null);
            WelfareActModel welfareActModel = mData.get(mPosition);
            // Setting is_new to 0 keeps the badge off when this row is bound again later.
            welfareActModel.setIs_new(0);
            Intent intent = new Intent();
            intent.setAction("show_gift_code");
            intent.putExtra("gift_code", "");
            mContext.sendBroadcast(intent);
            // Navigation needs mContext to be an Activity; the casts below fail otherwise.
            ActivityNavigator Navigator = null;
            // Type "1" opens activity detail and "2" opens a news screen. Any other type only gets
            // the event and the broadcast above.
            if ("1".equals(welfareActModel.getType())) {//活动列表
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", welfareActModel.getId());
                bundle.putSerializable("title", mContext.getString(R.string.detail_activity));
                Navigator = new ActivityNavigator((Activity) mContext);
                bundle.putSerializable("targetClazz", ActivityDetailFragment.class);
                Navigator.to(ContainerActivity.class)
                        .with(bundle)
                        .go();
            } else if ("2".equals(welfareActModel.getType())) {//资讯

                // News types "2", "5" and "6" open the girl detail page with postComment set to
                // true. All other news types open the news info page with its title hidden.
                if (welfareActModel.getNews_type().equals("2") || welfareActModel.getNews_type().equals("5") || welfareActModel.getNews_type().equals("6")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", welfareActModel.getId());
                    bundle.putSerializable("title", mContext.getResources().getString(R.string.community_girl));
                    bundle.putSerializable("postComment", true);
                    Navigator = new ActivityNavigator((Activity) mContext);
                    bundle.putSerializable("targetClazz", GirlDetailFragment.class);
                    Navigator.to(ContainerActivity.class)
                            .with(bundle)
                            .go();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("id", welfareActModel.getId());
                    bundle.putSerializable("show_title", false);
                    Navigator = new ActivityNavigator((Activity) mContext);
                    bundle.putSerializable("targetClazz", NewsInfoFragment.class);
                    Navigator.to(ContainerActivity.class)
                            .with(bundle)
                            .go();
                }
            }
        }
    }
}
