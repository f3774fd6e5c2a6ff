/*
 * Lists PostSlider entries, one image per row in the list_item_activity layout. The fragment
 * passes in the list, each ViewHolder shows the entry's image URL, and a tap posts the PostSlider
 * on the default EventBus so a subscriber can pick the screen to open.
 */
package com.pelmevia.android.app.obvora.view.community.header;

import android.content.Context;
import android.view.View;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.PostSlider;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SliderAdapter extends AbsAdapter {

    List<PostSlider> mNewItems;

    public SliderAdapter(Context context) {
        super(context);
    }

    /**
     * The given list object is kept as is and all rows are refreshed; null makes getItemCount
     * return 0.
     */
    public void notifyDataSetChanged(List<PostSlider> newItemList) {
        this.mNewItems = newItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_activity;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mNewItems == null ? 0 : mNewItems.size();
    }



    class ViewHolder extends AbsViewHolder {
        @Bind(R.id.iv_image)
        URLImageView mIvImage;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            mIvImage.setImageURI2(mNewItems.get(position).getImageUrl());
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // The adapter does no navigation itself; SliderFragment.onNewItemClick chooses the
            // target from the posted item's type.
            EventBus.getDefault().post(mNewItems.get(mPosition));
        }
    }
}
