/*
 * Shows topics as a two-column grid inside a list row. The inherited mRvFeature gets the grid and
 * a TopicAdapter once, and each bind passes the inherited mList to that adapter.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.obvora.platform.R;

import java.util.List;

public class TopicViewHolder extends ListViewHolder<Topic> {

    TopicAdapter mAdapter;

    public TopicViewHolder(View itemView, List<Topic> data) {
        super(itemView, data);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(),2);
        mRvFeature.setLayoutManager(manager);
        mAdapter = new TopicAdapter(itemView.getContext());
        mRvFeature.setAdapter(mAdapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mAdapter.notifyDataSetChanged(mList);
    }

    /**
     * Caps the grid at two rows: null gives 0, one or two topics give 1, and more, such as 5, give
     * 2.
     */
    @Override
    public int numberOfRows(List<Topic> list) {
        if (list == null) {
            return 0;
        } else if (list.size() <= 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public int itemHeight() {
        return R.dimen.px180;
    }
}
