/*
 * Shows one category of games in a pull-to-refresh list that pages on demand, with the category
 * taken from mRecommend's game type. afterActivityCreate wires the refresh layout and adapter,
 * then starts a network request through load and a cached-database query through loadFromCache.
 * The game type chooses both which action load sends and which table loadFromCache reads. Network
 * callbacks only stop the refresh indicators, record the total count, set the empty text or toast
 * an error, while list rows come from the cache cursor updates. mPageIndex and mTotalCount hold
 * the paging state shared by load and the two refresh-layout callbacks.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGameNewAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameRecommendAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewOrFeatureAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.game.recommend.Recommend;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

public class RecommendFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.lv_listview_data)
    ListView mLvData;

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Read through getGameType by both load and loadFromCache, so it must be non-null by the time
     * afterActivityCreate runs.
     */
    @Restore("recommend")
    Recommend mRecommend;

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
        return R.layout.fragment_game_list;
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
        Action action = null;
        // Type 2 sends GetGameNewAction, type 3 sends GetGameRecommendAction and any other value
        // sends GetNewOrFeatureAction; each receives the type together with the current page and
        // page size.
        switch (mRecommend.getGameType()){
            case 2:
                action = new GetGameNewAction(mRecommend.getGameType(), mPageIndex, mPageSize);
                break;
            case 3:
                action = new GetGameRecommendAction(mRecommend.getGameType(), mPageIndex, mPageSize);
                break;
            default:
                action = new GetNewOrFeatureAction(mRecommend.getGameType(), mPageIndex, mPageSize);
        }

        ;;call(action, new SimpleAction.SimpleCallback<AbsList<Game>>() {
            @Override
            public void onSuccess(AbsList<Game> gameList, BaseEntity entity) {
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    // This stored total is what onBGARefreshLayoutBeginLoadingMore compares
                    // against.
                    mTotalCount = gameList.getTotalCount();
                }catch (Exception e){

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try{
                    mTvEmpty.setText(getString(R.string.game_list_empty));
                }catch (Exception e){

                }
            }

            @Override
            public void onError(Throwable e) {
                // The superclass handling runs before the indicators are stopped and the message
                // is shown.
                super.onError(e);
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    mTvEmpty.setText(getString(R.string.game_list_empty));
                    // Surfaces the request's error message to the user as a short toast.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }catch (Exception ee){

                }
            }
        });

    }

    private void loadFromCache(){
        // Type 3 reads the GameRecommend table but both branches convert rows as Game, so the
        // adapter always receives a List<Game> filtered by the same game type.
        if(mRecommend.getGameType() == 3) {
            ;;loader(GameRecommend.class, WhereProvider.onGame(mRecommend.getGameType()), new SqlLoader.CursorCallBack() {
                @Override
                public void onUpdate(Cursor cursor) {
                    List<Game> games = SqlConvert.convertAll(cursor, Game.class);
                    mAdapter.notifyDataSetChanged(games);
                }
            });
        }else {
            ;;loader(Game.class, WhereProvider.onGame(mRecommend.getGameType()), new SqlLoader.CursorCallBack() {
                @Override
                public void onUpdate(Cursor cursor) {
                    List<Game> games = SqlConvert.convertAll(cursor, Game.class);
                    mAdapter.notifyDataSetChanged(games);
                }
            });
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the first page.
        mPageIndex = 0;
        load();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Rows through the current page are (mPageIndex + 1) * mPageSize; e.g. page 0 of size 20
        // with 30 total gives 20 < 30, so page 1 loads, while 20 total gives false and tells the
        // layout there is nothing more.
        if((mPageIndex + 1) * mPageSize < mTotalCount) {
            mPageIndex++;
            load();
            return true;
        }else
            return false;
    }
}
