/*
 * Shows a pull-to-refresh, pageable list of games being played by the current user.
 * afterActivityCreate wires the refresh delegate and the adapter, starts a network fetch of page
 * 0, and starts a cursor loader over cached GamePlaying rows. Only the loader's updates put rows
 * into the adapter. The network callback just stops the spinners and records the server's total
 * count, which load-more uses to decide whether another page exists. mPageIndex is shared by the
 * refresh, load-more and error paths.
 */
package com.pelmevia.android.app.obvora.view.function.game;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.AbsAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.util.List;

public class GamePlayingListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout    mRefreshLayout;
    @Bind(R.id.lv_listview_data)
    ListView            mLvData;
    @Bind(R.id.tv_empty)
    TextView            mTvEmpty;

    GamePlayingListAdapter  mAdapter;

    /**
     * Zero-based page last requested. Refresh resets it to 0, and load-more advances it before
     * calling load.
     */
    int     mPageIndex  = 0;
    int     mPageSize   = 20;
    /**
     * Stays 0 until a load succeeds, so load-more is refused before the first successful response.
     */
    int     mTotalCount = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_play_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setDelegate(this);
        mAdapter    = new GamePlayingListAdapter(getActivity());
        mLvData.setAdapter(mAdapter);
        mLvData.setEmptyView(mTvEmpty);
        load();
        loadFromCache();
    }

    private void load() {
        // Captures the page this request asked for, so the error callback can tell whether
        // mPageIndex has moved on since.
        final int requestedPage = mPageIndex;
        call(new GetPlayingGameAction(mPageIndex,mPageSize), new AbsAction.SimpleCallback<BaseEntity<AbsList<GamePlaying>>>() {
            @Override
            public void onSuccess(BaseEntity<AbsList<GamePlaying>> actionEntity) {
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    // Any exception raised while ending the spinners or reading the body is
                    // swallowed, and mTotalCount keeps its previous value.
                    mTotalCount = actionEntity.body().getTotalCount();
                }catch (final Exception e){}
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (requestedPage > 0 && mPageIndex == requestedPage) {
                    // Example: load-more moved mPageIndex from 1 to 2 and page 2 failed. If no
                    // refresh has reset it meanwhile, it returns to 1, so the next load-more asks
                    // for page 2 again.
                    mPageIndex = requestedPage - 1;
                }
                try {
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                }catch (final Exception ee){}
            }
        });
    }
    private void loadFromCache(){
        final Class<GamePlaying> returnClass = GamePlaying.class;
        // Cached rows are filtered by the logged-in user's id, so a user must be present in the
        // user provider before this runs.
        final String uid = RadishDataLayer.getInstance().getUserProvider().mUser.getUserId();
        loader(returnClass, WhereProvider.user(uid), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Each cursor update converts every row and hands the whole list to the adapter,
                // so pages are not appended here.
                List<GamePlaying> games = SqlConvert.convertAll(cursor,returnClass);
                mAdapter.notifyDataSetChanged(games);
            }
        });

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from the first page.
        mPageIndex  = 0;
        load();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A next page exists only while the rows up to the end of the current page number fewer
        // than the total. Example: with size 20 and total 45, on page 1 the check is 40 < 45, so
        // page 2 loads. On page 2 the check is 60 < 45, which fails, and false tells the layout
        // there is nothing more.
        if((mPageIndex+1)*mPageSize < mTotalCount){
            mPageIndex ++;
            load();
            return  true;
        }else {
            return  false;
        }

    }


}
