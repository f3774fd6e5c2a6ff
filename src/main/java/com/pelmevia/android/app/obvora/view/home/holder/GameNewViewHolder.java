/*
 * Shows up to eight games in a four-column grid of one or two rows. On each bind it copies them
 * from the home list into a reused buffer, which is passed to a GameExAdapter.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.view.game.GameExAdapter;
import com.pelmevia.android.app.obvora.view.home.HomeItem;

import java.util.ArrayList;
import java.util.List;

public class GameNewViewHolder extends ListViewHolder<Game> {
    GameExAdapter mAdapter;
    /**
     * Reused across binds and cleared each time, so the adapter is always handed this same list
     * object.
     */
    List<Game> mRefreshGames = new ArrayList<>();
    public GameNewViewHolder(View view, int type, List<HomeItem> items) {
        super(view, type, items, "index_new_game");
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
        mRvFeature.setLayoutManager(layoutManager);
        mAdapter = new GameExAdapter(view.getContext(),getModule());
        mRvFeature.setAdapter(mAdapter);
    }

    @Override
    public int numberOfRows(List<Game> data) {
        // Four games fit in a row. A null list gives 0 rows, up to 4 games (an empty list
        // included) give 1, and more than 4 give 2; for example, 6 games give 2 rows. The 8-game
        // cap below keeps 2 rows enough.
        return data == null ? 0 : data.size() > 4 ?  2 : 1;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mRefreshGames.clear();
        // The list must not be null, since size() is called on it straight away.
        List<Game> games = (List<Game>) findItemByType(mType);
        // show at most 8 games (two rows of four)
        if(games.size() > 8){
            for(int i = 0;i < 8; i ++){
                mRefreshGames.add(games.get(i));
            }
        }else{
            mRefreshGames.addAll(games);
        }
        mAdapter.notifyDataSetChanged(mRefreshGames);
    }

}
