/*
 * Shows a paged list of game strategy items, fetched through GetRelStrategyListAction for one game
 * id and a second id passed along with it. Setup installs the adapter and divider, requests page
 * 0, and then wires pull-to-refresh, load-more and the back-to-top button. mPageIndex is shared
 * state: refresh resets it to zero, load-more advances it and an error steps it back. Each success
 * callback reads it to decide whether to replace the list or append to it. An item arriving as an
 * EventBus event opens the detail screen for it.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetRelStrategyListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/******************************
 * 游戏策略
 * {@link GetRelStrategyListAction}
 ******************************/
public class StrategyRelFragment extends BaseFragment{
    @Bind(R.id.rv_strategy) SuperRecyclerView mRvGameStrategy;
    @Bind(R.id.tv_empty_error) TextView mTvEmptyError;
    @Bind(R.id.ib_top) ImageButton mIbTop;


    @Restore("id") String mExIncludeId;
    @Restore("gameId") String mGameId;
    /**
     * Holds every loaded page in order; the same list instance is handed to the adapter after each
     * response.
     */
    List<NewItem> mStrategyList = new ArrayList<>();
    StrategyAdapter mAdapter;
    /**
     * Zero-based number of the latest requested page; with mPageSize and the server's mTotalCount
     * it decides whether more pages exist.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    int mTotalCount;

    @Override
    protected int getLayoutId(){
        return R.layout.include_game_strategy;
    }

    @Override
    protected void afterActivityCreate(Bundle aSavedInstanceState) {
        super.afterActivityCreate(aSavedInstanceState);
        mAdapter = new StrategyAdapter(getActivity());
        mRvGameStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGameStrategy.setAdapter(mAdapter);
        mRvGameStrategy.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));
        // mAdapter is created above, before this request, because the success callback notifies
        // it.
        loadFromRemote();
        setupStrategy();
        onScrollMonitor();
    }
    public void onScrollMonitor() {
        mIbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRvGameStrategy.getRecyclerView().scrollToPosition(0);
                mIbTop.setVisibility(View.GONE);
            }
        });
        mRvGameStrategy.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView aRecyclerView, int aDx, int aDy) {
                super.onScrolled(aRecyclerView, aDx, aDy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvGameStrategy.getRecyclerView().getLayoutManager();
                int lastItemPositon = linearLayoutManager.findLastVisibleItemPosition();
                // The button shows once position 20 (the 21st row) or a later one is the last
                // visible row, and hides again as soon as the last visible row is above that.
                if (lastItemPositon >= 20) {
                    mIbTop.setVisibility(View.VISIBLE);
                } else {
                    mIbTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadFromRemote() {
        call(new GetRelStrategyListAction(mPageIndex, mPageSize, mGameId, mExIncludeId),
                new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
                    @Override
                    public void onSuccess(AbsList<NewItem> aEntity, BaseEntity aBaseEntity) {
                        super.onSuccess(aEntity, aBaseEntity);
                        mTotalCount = aEntity.getTotalCount();
                        // Page 0 means first load or refresh, so old items are dropped; any later
                        // page is appended after them.
                        if(mPageIndex==0) mStrategyList.clear();
                        // A total of zero or less selects the no-strategy message; only the text
                        // is set here.
                        if (mTotalCount <= 0) mTvEmptyError.setText(getString(R.string.empty_strategy));
                        try{
                            mStrategyList.addAll(aEntity.getList());
                        }catch (Exception e){}

                        mAdapter.notifyDataSetChanged(mStrategyList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stepping back one page lets the next load-more ask for the failed page
                        // again; at page 0 the index stays put.
                        if (mPageIndex > 0) mPageIndex--;
                        mRvGameStrategy.setLoadingMore(false);
                        mRvGameStrategy.hideMoreProgress();
                        mTvEmptyError.setText(getString(R.string.empty_strategy));
                    }
                });
    }

    private void setupStrategy() {
        mRvGameStrategy.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageIndex=0;
                loadFromRemote();
            }
        });
        // A threshold of 1 makes the view call onMoreAsked once the list is scrolled to within one
        // item of its end.
        mRvGameStrategy.setNumberBeforeMoreIsCalled(1);
        mRvGameStrategy.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // More pages exist while the items requested so far fall short of the total: with
                // 20 per page and 45 in total, 1*20=20 and 2*20=40 both pass and load pages 1 and
                // 2, then 3*20=60 is not below 45, so only the progress indicator is hidden.
                if( (mPageIndex+1)*mPageSize < mTotalCount ){
                    mPageIndex++;
                    loadFromRemote();
                }else{
                    mRvGameStrategy.hideMoreProgress();
                }
            }
        });
    }

    /**
     * Receives NewItem events through EventBus and opens StrategyDetailFragment with the item's
     * news id, the strategy title and postComment set to true.
     */
    @Subscribe
    public void onNewItemClick(NewItem aNewItem){
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", aNewItem.getNews_id());
        bundle.putSerializable("title", getString(R.string.game_strategy));
        bundle.putSerializable("postComment",true);
        start(getActivity(), StrategyDetailFragment.class, bundle);
    }
}
