/*
 * Shows the current user's played games in a horizontal strip. The title opens the full list. A
 * fixed first page is requested from the server, and the strip is filled from a cursor loader
 * filtered by the user's id. Each cursor update replaces the adapter contents. The data layer's
 * user must already be loaded before afterActivityCreate, because loadFromCache reads its id
 * directly.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public class PlayingFragment extends BaseFragment {

    @Bind(R.id.rv_playing)
    SuperRecyclerView mRvPlaying;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    PlayingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_playing;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Horizontal, not reversed, so items scroll sideways in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvPlaying.setLayoutManager(manager);
        mAdapter = new PlayingAdapter(getActivity());
        mRvPlaying.setAdapter(mAdapter);
        load();
        loadFromCache();
    }

    private void load() {
        // Always asks for page 0 with 20 entries. The empty callback ignores both the result and
        // any error.
        call(new GetPlayingGameAction(0, 20), new SimpleAction.SimpleCallback());
    }

    private void loadFromCache() {
        Class clz = GamePlaying.class;
        // Assumes a logged-in user; a null mUser would throw here.
        String uid = RadishDataLayer.getInstance().getUserProvider().mUser.getUserId();
        loader(clz, WhereProvider.user(uid), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Converts with the fixed argument 4 and replaces the strip contents on every
                // update.
                List<GamePlaying> games = SqlConvert.convert(cursor, GamePlaying.class, 4);
                mAdapter.notifyDataSetChanged(games);
            }
        });
    }

    @OnClick(R.id.tv_title)
    public void loadMore() {
        // The title is stored as a Serializable string under "title" for the opened
        // PlayingListFragment to read.
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", getString(R.string.playing_game));
        start(getActivity(), PlayingListFragment.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
