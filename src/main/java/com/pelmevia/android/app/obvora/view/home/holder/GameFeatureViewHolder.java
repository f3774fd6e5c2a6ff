/*
 * Shows one horizontally scrolling row of games inside a home list row, filled through a
 * Game160Adapter that gets the same module name as the holder.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.view.game.Game160Adapter;
import com.pelmevia.android.app.obvora.view.home.HomeItem;
import com.obvora.platform.R;

import java.util.List;

public class GameFeatureViewHolder extends ListViewHolder<Game> {
    Game160Adapter mAdapter;

    public GameFeatureViewHolder(View view, int type, List<HomeItem> items ,String module) {
        super(view, type, items,module);
        // A horizontal layout with reverseLayout false keeps every game on one scrolling line,
        // which is why numberOfRows reports 1 whatever the list size.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvFeature.setLayoutManager(layoutManager);
        mAdapter = new Game160Adapter(view.getContext(),module);
        mRvFeature.setAdapter(mAdapter);
    }

    @Override
    public int numberOfRows(List<Game> data) {
        return 1;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        // Each bind hands the adapter the game list stored for this holder's type, looked up by
        // type rather than by position.
        mAdapter.notifyDataSetChanged((List<Game>) findItemByType(mType));
    }

    @Override
    public int itemHeight() {
        // Returns a dimension resource id, not a pixel size.
        return R.dimen.home_game_item_height_hot;
    }
}
