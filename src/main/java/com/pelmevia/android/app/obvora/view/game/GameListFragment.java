/*
 * Lists games of one restored GameType with pull-to-refresh and paged load-more. It fetches from
 * the server through GetGamesAction and displays rows from a cursor loader. Within this class the
 * adapter is filled only by loadFromCache's cursor callback. load's callbacks only stop the
 * refresh animations, record the server's total count and set the empty text. The refresh delegate
 * methods move mPageIndex and call load again. mTotalCount decides whether another page exists.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGamesAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

public class GameListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data)
    ListView mLvData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Restore("gameType")
    GameType mGameType;
    GameListAdapter mAdapter;
    /**
     * Zero-based page requested by the next load; reset by refresh, advanced by load-more, and
     * stepped back when a request fails.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Total reported by the last successful load; stays 0 until then, so load-more is refused
     * before the first success.
     */
    int mTotalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setDelegate(this);
        mAdapter = new GameListAdapter(getActivity());
        mLvData.setAdapter(mAdapter);
        mLvData.setEmptyView(mTvEmpty);
        // Both start together. The network request is fired and the cached rows are wired to the
        // adapter without waiting for it.
        load();
        loadFromCache();
    }

    private void load() {
        // The tag only decides this boolean flag; its text is not passed to the action.
        boolean hasTag = !TextUtils.isEmpty(mGameType.getTag());
        call(new GetGamesAction(mGameType.getGameType(), mPageIndex, mPageSize,
                                 mGameType.getKeyWord(), hasTag),
                        new SimpleAction.SimpleCallback<AbsList<Game>>() {
                            @Override
                            public void onSuccess(AbsList<Game> list, BaseEntity actionEntity) {
                                // Any exception here is swallowed, so a null list or an ended view
                                // leaves mTotalCount unchanged without crashing.
                                try {
                                    mRefreshLayout.endLoadingMore();
                                    mRefreshLayout.endRefreshing();
                                    mTotalCount = list.getTotalCount();
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Runs after success or failure, so the empty view only shows its
                                // message once a request has ended.
                                mTvEmpty.setText(getString(R.string.game_list_empty));
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mRefreshLayout.endLoadingMore();
                                mRefreshLayout.endRefreshing();
                                // Undoes the increment from load-more so the same page is retried
                                // next time. The guard keeps the index from dropping below zero.
                                if (mPageIndex > 0) {
                                    mPageIndex--;
                                }
                                mTvEmpty.setText(getString(R.string.game_list_empty));
                            }
                        });
    }

    private void loadFromCache() {
        Where where;
        where = WhereProvider.onGame(mGameType.getGameType());
        // A non-blank keyword replaces the type filter with a search filter instead of combining
        // the two.
        if (!TextUtils.isEmpty(mGameType.getKeyWord())) {
            where = WhereProvider.onGameSearch(mGameType.getKeyWord());
        }
        loader(Game.class, where, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<Game> games = SqlConvert.convertAll(cursor, Game.class);
                // Every cursor update replaces the whole list shown by the adapter.
                mAdapter.notifyDataSetChanged(games);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh always restarts from the first page.
        mPageIndex = 0;
        load();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // A further page exists only while the pages loaded so far cover less than the total. With
        // size 20 and total 45, index 0 checks 20<45 and loads page 1, then 40<45 loads page 2. At
        // index 2, 60<45 is false, so false is returned and the layout stops loading more.
        if ((mPageIndex + 1) * mPageSize < mTotalCount) {
            mPageIndex++;
            load();
            return true;
        }
        return false;
    }
}
