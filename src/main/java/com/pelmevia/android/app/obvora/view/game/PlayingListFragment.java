/*
 * Shows the current user's playing games in a pull-to-refresh list that pages on demand.
 * afterActivityCreate wires the refresh layout and adapter, then starts a network page request
 * with load and a cached-database query with loadFromCache. The network callbacks only stop the
 * refresh indicators, record the total count and set the empty text, while the list rows come from
 * the cache cursor updates. mPageIndex and mTotalCount are the shared paging state: refresh resets
 * the page, load-more advances it only while rows remain, and a failed later page steps it back.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.util.List;

public class PlayingListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.lv_listview_data)
    ListView mLvData;

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    GameListAdapter mAdapter;

    /**
     * Zero-based page asked for by the next load; refresh sets it to 0 and load-more increments
     * it.
     */
    int mPageIndex = 0;

    int mPageSize = 20;

    /**
     * Total reported by the last successful response; while it is 0 the load-more check is false,
     * so no further page is asked for before a first response.
     */
    int mTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_play_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setDelegate(this);
        mAdapter = new GameListAdapter(getActivity());
        mLvData.setAdapter(mAdapter);
        // The empty label shows whenever the adapter has no rows, including before the cache query
        // returns anything.
        mLvData.setEmptyView(mTvEmpty);
        load();
        loadFromCache();
    }

    private void load() {
        // Captures the page this request asked for, so onError can tell whether a later request
        // has already moved mPageIndex.
        final int requestedPage = mPageIndex;
        call(new GetPlayingGameAction(mPageIndex, mPageSize), new SimpleAction.SimpleCallback<AbsList<GamePlaying>>() {
            @Override
            public void onSuccess(AbsList<GamePlaying> playingList, BaseEntity entity) {
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    // This stored total is what onBGARefreshLayoutBeginLoadingMore compares
                    // against.
                    mTotalCount = playingList.getTotalCount();
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                try {
                    mTvEmpty.setText(getString(R.string.game_list_empty));
                }catch (Exception e){

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back a failed load-more so the same page is asked for again; e.g. page 2
                // fails while mPageIndex is still 2, it returns to 1 and the next load-more
                // requests page 2. Page 0 and superseded requests are left as they are.
                if (requestedPage > 0 && mPageIndex == requestedPage) {
                    mPageIndex = requestedPage - 1;
                }
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    mTvEmpty.setText(getString(R.string.game_list_empty));
                } catch (Exception ee) {

                }
            }
        });
    }

    private void loadFromCache(){
        Class entity = GamePlaying.class;
        // Cached rows are filtered by the current user's id, so the user provider must already
        // hold a user when this runs.
        String uid = RadishDataLayer.getInstance().getUserProvider().mUser.getUserId();
        ;;loader(entity, WhereProvider.user(uid), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Each cursor update replaces the adapter's whole list with the converted rows.
                List<GamePlaying> games = SqlConvert.convertAll(cursor, GamePlaying.class);
                mAdapter.notifyDataSetChanged(games);
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the first page.
        mPageIndex = 0;
        load();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Rows through the current page are (mPageIndex + 1) * mPageSize; e.g. page 1 of size 20
        // with 45 total gives 40 < 45, so page 2 loads, while 40 total gives false and tells the
        // layout there is nothing more.
        if((mPageIndex + 1) * mPageSize < mTotalCount) {
            mPageIndex++;
            load();
            return true;
        }else
            return false;
    }
}
