/*
 * Shows a horizontal row of games. afterActivityCreate builds the list and its GameAdapter, starts
 * a remote GetGamesAction, and registers a cursor loader on Game rows filtered by
 * WhereProvider.onGame(1). The action's result is not handled here, so rows reach the adapter only
 * through the loader's onUpdate.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGamesAction;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public class GameFeatureFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.rv_playing)
    SuperRecyclerView mRvPlaying;

    GameAdapter mAdapter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_game_feature;
    }

    @Override protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        mRvPlaying.setLayoutManager(manager);
        mAdapter = new GameAdapter(getActivity());
        mRvPlaying.setAdapter(mAdapter);
        // The adapter is created before loadFromCache, so the loader's first onUpdate can already
        // push rows into it.
        load();
        loadFromCache();
    }

    private void load() {
        call(new GetGamesAction(1,20),new AbsAction.SimpleCallback());
    }

    private void loadFromCache() {
        loader(Game.class, WhereProvider.onGame(1), new SqlLoader.CursorCallBack() {
             // Runs on every cursor update and converts all rows, replacing the adapter's whole
             // list each time.
             @Override public void onUpdate(Cursor cursor) {
                 List<Game> games = SqlConvert.convertAll(cursor, Game.class);
                 mAdapter.notifyDataSetChanged(games);
             }
        });
    }
}
