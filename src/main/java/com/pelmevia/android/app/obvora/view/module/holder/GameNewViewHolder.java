/*
 * Home-list row that shows up to eight new games in a four-column grid. The constructor sets up
 * the grid and a GameAdapter, then copies at most the first eight games into mRefreshGames. Every
 * bind hands that list to the adapter.
 */
package com.pelmevia.android.app.obvora.view.module.holder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.view.function.game.GameAdapter;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class GameNewViewHolder extends ListViewHolder<Game> {
    List<Game> mRefreshGames = new ArrayList<>();
    GameAdapter mAdapter;

    public GameNewViewHolder(View itemView, List<Game> games) {
        super(itemView, games);
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 4);
        mRvFeature.setLayoutManager(manager);
        mAdapter = new GameAdapter(itemView.getContext());
        mRvFeature.setAdapter(mAdapter);
        // Example: with 11 games only the first 8 are copied, and with 5 games all 5 are copied.
        if (games.size() > 8) {
            for (int i = 0; i < 8; i++) {
                mRefreshGames.add(games.get(i));
            }
        } else {
            mRefreshGames.addAll(games);
        }
    }

    @Override
    public int numberOfRows(List<Game> games) {
        // Rows for the 4-column grid: null gives 0, an empty list or 1 to 4 games give 1, and more
        // than 4 give 2, which fits the at most 8 games shown.
        return games == null ? 0 : games.size() > 4 ? 2 : 1;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mAdapter.notifyDataSetChanged(mRefreshGames);
    }

    @Override
    public int itemHeight() {
        // Returns a resource id, not pixels; ListViewHolder resolves it to a pixel size before
        // scaling.
        return R.dimen.px240;
    }
}
