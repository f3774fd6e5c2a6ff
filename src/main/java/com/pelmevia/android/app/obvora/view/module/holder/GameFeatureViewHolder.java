/*
 * Home-list row that shows games as one horizontally scrolling strip. The constructor puts a
 * horizontal LinearLayoutManager and a GameAdapter on the RecyclerView that ListViewHolder binds,
 * and each bind hands the full game list to the adapter.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.view.function.game.GameAdapter;

import java.util.List;

public class GameFeatureViewHolder extends ListViewHolder<Game> {
    GameAdapter mAdapter;
    public GameFeatureViewHolder(View itemView, List<Game> games) {
        super(itemView, games);
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
        mRvFeature.setLayoutManager(manager);
        mAdapter = new GameAdapter(itemView.getContext());
        mRvFeature.setAdapter(mAdapter);
    }

    @Override
    public int numberOfRows(List<Game> games) {
        // Fixed at one row, so ListViewHolder sizes this row to a single scaled item height,
        // whatever the list size.
        return 1;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mAdapter.notifyDataSetChanged(mList);
    }
}
