/*
 * Shows a horizontal strip of recommended games. afterActivityCreate sets up the list with a
 * GameAdapter under the default module, starts a network request, then attaches a database loader.
 * Rows reach the adapter only through that loader's cursor callback, which turns each cursor into
 * GameRecommend objects.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewOrFeatureAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public class GameFeatureFragment extends BaseFragment {

    @Bind(R.id.rv_playing) SuperRecyclerView mRvPlaying ;
    @Bind(R.id.tv_title) TextView mTvTitle ;
    GameAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_feature;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation turns the list into a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPlaying.setLayoutManager(manager);
        mAdapter = new GameAdapter(getActivity());
        mRvPlaying.setAdapter(mAdapter);
        load();
        loadFromCache();
    }

    private void load(){
        // Adds no handling of its own; the values 1, 0 and 20 go to the action as given.
        call(new GetNewOrFeatureAction(1, 0, 20), new SimpleAction.SimpleCallback());
    }

    private void loadFromCache(){
        // Watches GameRecommend rows matched by WhereProvider.onGame(1) and, on each update,
        // replaces the adapter's whole list.
        loader(GameRecommend.class, WhereProvider.onGame(1), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<GameRecommend> games = SqlConvert.convertAll(cursor, GameRecommend.class);
                mAdapter.notifyDataSetChanged(games);
            }
        });
    }



}
