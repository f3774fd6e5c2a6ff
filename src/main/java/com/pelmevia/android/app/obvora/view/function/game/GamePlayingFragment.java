/*
 * Shows the current user's playing games in a horizontal row and opens a full list when the title
 * is tapped. afterActivityCreate sets up the list and its GamePlayAdapter, starts
 * GetPlayingGameAction, and registers a loader on GamePlaying rows for the user's id. Each cursor
 * update refreshes the adapter. loadMore starts GamePlayingListFragment with a title argument.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public class GamePlayingFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.rv_playing)
    SuperRecyclerView mRvPlaying;

    GamePlayAdapter mAdapter;

    @Override protected int getLayoutId() {
        return R.layout.fragment_game_playing;
    }

    @Override protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        mRvPlaying.setLayoutManager(manager);
        mAdapter = new GamePlayAdapter(getActivity());
        mRvPlaying.setAdapter(mAdapter);
        load();
        loadFromCache();
    }

    private void load() {
        call(new GetPlayingGameAction(0,4),new AbsAction.SimpleCallback());
    }

    /**
     * The user id is read once, when the loader is registered. Because the chain dereferences
     * mUser, a user must be present at this point.
     */
    private void loadFromCache() {
        loader(GamePlaying.class,
                WhereProvider.user(RadishDataLayer.getInstance().getUserProvider().mUser.getUserId()),
                new SqlLoader.CursorCallBack() {
                    @Override public void onUpdate(Cursor cursor) {
                        // Unlike the convertAll call in GameFeatureFragment, this call passes a
                        // count argument of 4, the same count passed to GetPlayingGameAction.
                        List<GamePlaying> games = SqlConvert.convert(cursor,GamePlaying.class,4);
                        mAdapter.notifyDataSetChanged(games);
                    }
                });
    }

    /**
     * Called from the title tap through the debounced listener in the view binder. The title
     * string goes in under key "title" as a Serializable, so the started fragment must read it
     * with that key.
     */
    @OnClick(R.id.tv_title)
    public void loadMore() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("title",getString(R.string.playing_game));
        start(getActivity(), GamePlayingListFragment.class,bundle);
    }
}
