/*
 * Fills a four-column grid of games through a PlayingAdapter, handing it the list stored for this
 * holder's type on every bind.
 */
package com.pelmevia.android.app.obvora.view.home.holder;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.view.game.PlayingAdapter;
import com.pelmevia.android.app.obvora.view.home.HomeItem;

import java.util.List;

public class GamePlayingViewHolder extends ListViewHolder<Game> {
    PlayingAdapter mAdapter;
    public GamePlayingViewHolder(View view, int type, List<HomeItem> items) {
        super(view,type,items, "index_play_game");
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 4);
        mRvFeature.setLayoutManager(layoutManager);
        mAdapter = new PlayingAdapter(view.getContext(),getModule());
        mRvFeature.setAdapter(mAdapter);
    }

    @Override
    public int numberOfRows(List<Game> data) {
        // Any non-null list counts as one row, even one with more than four games; null counts as
        // zero.
        return data == null ? 0 : 1;
    }

    @Override
    public void onBindView(int position) {
        super.onBindView(position);
        mAdapter.notifyDataSetChanged((List<Game>) findItemByType(mType));
    }
}
