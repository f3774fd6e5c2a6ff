/*
 * Shows the editor-recommended topics in a five-column grid inside the home list. The grid adapter
 * is created once in the constructor. Each bind hands it the topic list found by type, and the
 * section height follows the row count from numberOfRows.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Topic;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.obvora.platform.R;

import java.util.List;

public class TopicViewHolder extends ListViewHolder<Topic> {

    TopicAdapter mAdapter;

    public TopicViewHolder(View itemView, int type, List<HomeItem> homeItems) {
        super(itemView, type, homeItems, "index_editor_recommend");
        // The column count of 5 is the same threshold numberOfRows uses to switch from one row to
        // two.
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 5);
        mRvFeature.setLayoutManager(manager);
        mAdapter = new TopicAdapter(itemView.getContext(), getModule());
        mRvFeature.setAdapter(mAdapter);
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mAdapter.notifyDataSetChanged((List<Topic>) findItemByType(mType));
    }

    @Override
    public int numberOfRows(List<Topic> list) {
        // Example: 0 to 5 topics give 1 row, and 6 or more give 2. A null list gives 0 rows, so
        // the item has zero height.
        if (list == null) {
            return 0;
        } else if (list.size() > 5) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int itemHeight() {
        return R.dimen.px100;
    }
}
