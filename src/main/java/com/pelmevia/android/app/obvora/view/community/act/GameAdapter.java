/*
 * Adapts a list of ActGameModel items to rows of list_item_act_game for AbsListAdapter.
 * GameActView passes its gathered list in through notifyDataSetChanged(List), and each Holder
 * fills its views from the item at its position. A tap on a row opens that item's news detail in
 * ContainerActivity.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.model.ActGameModel;
import com.pelmevia.android.app.obvora.view.ContainerActivity;
import com.pelmevia.android.app.obvora.view.news.NewsInfoFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator;
import com.pelmevia.widget.compat.AbsListAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;

import java.util.List;

public class GameAdapter  extends AbsListAdapter {

    /**
     * Holds the list passed in last, as the same reference; null means no rows.
     */
    List<ActGameModel> mData;

    public GameAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the data reference and then refreshes; passing null leaves the list view empty.
     */
    public void notifyDataSetChanged(List<ActGameModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_item_act_game;
    }

    @Override
    public AbsViewHolder createViewHolder(View view, int viewType) {
        return new Holder(view);
    }

    class Holder extends AbsViewHolder {

        @Bind(R.id.act_game_logo)
        URLImageView logo;
        @Bind(R.id.act_game_name)
        TextView name;
        @Bind(R.id.act_game_version)
        TextView version;
        @Bind(R.id.act_game_time)
        TextView time;

        public Holder(View view) {
            super(view);
        }

        @Override
        public void onBindView(int position) {
            super.onBindView(position);

            // Any exception while filling the row, such as a null list or an out-of-range
            // position, ends the method early and leaves the views not yet set as they were.
            try {
                ActGameModel model = mData.get(position);
                logo.setBackgroundURI(model.getThumb_image());

                // A non-null title is shown with a trailing space; a keyword string such as "a,b"
                // is shown as "a b".
                name.setText(model.getTitle() == null ? "" : model.getTitle() + " ");
                time.setText(model.getPublish_date());
                version.setText(model.getSeo_keyword() == null ? "" : model.getSeo_keyword().replaceAll(",", " "));
            } catch (Exception e) {
                return;
            }
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Reads the item from mData at mPosition, so mData must still hold that item when the
            // tap arrives.
            ActGameModel model = mData.get(mPosition);
            Bundle bundle = new Bundle();
            bundle.putSerializable("id", model.getNews_id());
            bundle.putSerializable("show_title", false);
            // The cast requires the adapter's context to be an Activity.
            ActivityNavigator navigator = new ActivityNavigator((Activity) mContext);
            // One bundle carries the news id, show_title set to false and NewsInfoFragment as
            // targetClazz to ContainerActivity.
            bundle.putSerializable("targetClazz", NewsInfoFragment.class);

            navigator.to(ContainerActivity.class)
                    .with(bundle)
                    .go();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while mData is null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }
}
