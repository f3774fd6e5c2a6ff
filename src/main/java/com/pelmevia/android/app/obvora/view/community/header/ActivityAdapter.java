/*
 * Feeds a list of ActivityModel items to a list view, one image per row. The owning fragment hands
 * in the list, each Holder loads that item's image URL, and a tap posts the item on the default
 * EventBus for a subscriber to act on.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.content.Context;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityAdapter extends AbsAdapter {

    /**
     * Null until the first list is handed in, and getItemCount treats null as zero rows, so no
     * Holder binds before then.
     */
    List<ActivityModel> mActivitys;

    public ActivityAdapter(Context context) {
        super(context);
    }

    /**
     * Keeps the caller's list object itself, not a copy, and then refreshes every row; passing
     * null empties the list.
     */
    public void notifyDataSetChanged(List<ActivityModel> activityList) {
        this.mActivitys = activityList;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_activity;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {
        return new Holder(itemView);
    }

    @Override
    public int getItemCount() {
        return mActivitys == null ? 0 :mActivitys.size();
    }



    class Holder extends AbsViewHolder {
        @Bind(R.id.iv_image)
        URLImageView mIvImage;
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            mIvImage.setImageURI2(mActivitys.get(position).getImageUrl());
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            EventBus.getDefault().post(mActivitys.get(mPosition));
        }
    }
}
