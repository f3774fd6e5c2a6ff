/*
 * Adapter for the grid of NewItem entries. notifyDataSetChanged(List) replaces the whole list,
 * every row uses one layout, and each ViewHolder shows the item's thumbnail and title. Binding a
 * row stores its position in mLastPosition, which GirlMore2Fragment reads to show or hide its
 * back-to-top button. Binding also gives the row a click listener that opens the detail screen
 * through ContainerActivity.
 */
package com.pelmevia.android.app.obvora.view.community.girls.more;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator2;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class GirlMoreAdapter extends AbsAdapter {

    /**
     * Held by reference and not copied. It is null until the first update, and getItemCount
     * reports that as zero rows.
     */
    List<NewItem> mNewItems;

    /**
     * Position passed to the latest onBindView call; it is 0 before any binding.
     */
    int mLastPosition = 0;

    public GirlMoreAdapter(Context context) {
        super(context);
    }


    /**
     * Swaps in the given list and redraws all rows; passing null empties the grid.
     */
    public void notifyDataSetChanged(List<NewItem> newItemList) {
        mNewItems = newItemList;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_girls;
    }

    @Override
    public AbsViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return mNewItems == null ? 0 : mNewItems.size();
    }


    public int getLastPosition() {
        return mLastPosition;
    }

    class ViewHolder extends AbsViewHolder {

        @Bind(R.id.iv_girl)
        URLImageView mIvGirl;
        @Bind(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);
            // Updated on every bind, so it follows whichever row was bound last in either scroll
            // direction.
            mLastPosition = position;
            mIvGirl.setImageURI(mNewItems.get(position).getThumb_image());
            String title = mNewItems.get(position).getTitle();
            mTvName.setText(title);

            // A new listener replaces the old one on each bind. It reads mPosition at click time,
            // so it uses the holder's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewItem aNewItem = mNewItems.get(mPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", aNewItem.getNews_id());
                    // The title passed is the fixed community_girl string, not the item's own
                    // title.
                    bundle.putString("title",itemView.getContext().getResources().getString(R.string.community_girl));
                    // ContainerActivity is given the fragment class to show under targetClazz,
                    // along with the id.
                    bundle.putSerializable("targetClazz", GirlDetailFragment.class);
                    ActivityNavigator2 navigator2 = new ActivityNavigator2(itemView.getContext());
                    navigator2.to(ContainerActivity.class).with(bundle).go();
                }
            });
        }
    }



}
