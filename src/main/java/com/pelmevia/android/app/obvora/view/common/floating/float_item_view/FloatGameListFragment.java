/*
 * Shows a paged, pull-to-refresh list of playing games in a ListView backed by
 * FloatGameListAdapter. Once the activity is created it wires the refresh layout to this fragment,
 * attaches the adapter with an empty view and starts the first load. load requests page mPageIndex
 * of size mPageSize, and its callback stops both indicators, records mTotalCount, and either
 * replaces or extends mGames, which the adapter reads by reference. Pulling down resets mPageIndex
 * to 0 before loading, and loading more advances it only while mTotalCount shows further rows.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetPlayingGameAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GamePlaying;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class FloatGameListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data)
    ListView mLvData;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    @Restore("gameType")
    GameType mGameType;
    /**
     * Zero-based page number, shared by load and both refresh callbacks, and it must be set before
     * load runs.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Stays 0 until a response arrives, so load-more is refused before the first page.
     */
    int mTotalCount = 0;
    FloatGameListAdapter mAdapter;
    /**
     * Owned here and handed to the adapter by reference, so it is cleared and filled in place and
     * never replaced.
     */
    List<GamePlaying> mGames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);

        mAdapter = new FloatGameListAdapter(getActivity());
        mLvData.setAdapter(mAdapter);
        // ListView shows mTvEmpty whenever the adapter reports zero items.
        mLvData.setEmptyView(mTvEmpty);
        load();
        mLvData.setDividerHeight(3);
        mLvData.setDivider(getResources().getDrawable(R.drawable.touming));
    }

    private void load(){
        call(new GetPlayingGameAction(mPageIndex, mPageSize), new CallBack<ActionEntity<AbsList<GamePlaying>>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList<GamePlaying>> actionEntity) {
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                // A code of 0 only updates the empty text, and mGames and mTotalCount keep their
                // earlier values.
                if(actionEntity.getCode() == 0){
                    mTvEmpty.setText(getString(R.string.game_list_empty));
                }else {
                    mTotalCount = actionEntity.body().getTotalCount();
                    // The first page replaces the list, and a later page is appended to it.
                    if (mPageIndex == 0) {
                        mGames.clear();
                    }
                    if (actionEntity.body().getList() != null) {
                        mGames.addAll(actionEntity.body().getList());
                    }
                    mAdapter.notifyDataSetChanged(mGames);
                }
            }

            @Override
            public void onFinish() {

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the indicators stop and the empty text changes. Any rows already shown stay.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mTvEmpty.setText(getString(R.string.game_list_empty));
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 0 first makes the response clear mGames instead of appending to it.
        mPageIndex = 0;
        load();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With mPageSize 20 and mTotalCount 45, pages 1 and 2 load because 20 and 40 are below 45,
        // but after page 2 the check is 3 * 20 = 60, which is not below 45, so it returns false
        // and no request starts.
        if((mPageIndex+1) * mPageSize < mTotalCount) {
            mPageIndex++;
            load();
            return true;
        }
        return false;
    }
}
