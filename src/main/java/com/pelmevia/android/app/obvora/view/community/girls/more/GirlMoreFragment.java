/*
 * Deprecated variant of the same typed NewItem grid, using a plain RecyclerView inside a
 * TwinklingRefreshLayout for pull-to-refresh and load-more. It sends the first network request and
 * starts the local cursor loader as soon as the view is set up. The adapter is filled only by the
 * local loader, while network replies only set mTotalCount and end the refresh and load-more
 * animations. Paging uses mPageIndex, mPageSize and mTotalCount.
 */
package com.pelmevia.android.app.obvora.view.community.girls.more;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewItemsListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 写真
 */

@Deprecated
public class GirlMoreFragment extends ModuleFragment {

    @Bind(R.id.rv_girls)
    RecyclerView mRvGirls;
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    GirlMoreAdapter mAdapter;

    /**
     * Zero-based page for the next request; refresh resets it to 0 and load-more raises it by one.
     */
    int mPageIndex = 0;
    int mPageSize = 30;
    /**
     * Total from the latest successful reply; while it is 0, load-more only finishes the
     * animations.
     */
    int mTotalCount = 0;

    /**
     * Parsed with Integer.parseInt in both loaders, so a null or non-numeric value throws
     * NumberFormatException.
     */
    @Restore(value = "girlType")
    String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grils_more2;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new GirlMoreAdapter(getActivity());
        mRvGirls.setHasFixedSize(false);
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvGirls.setLayoutManager(gaggeredGridLayoutManager);
        mRvGirls.setAdapter(mAdapter);
        // The header and footer views supply the pull-down and load-more indicators.
        mRefreshLayout.setHeaderView(new SinaRefreshView(getActivity()));
        mRefreshLayout.setBottomView(new LoadingView(getContext()));
        // The remote request goes out first, then the local loader starts; the grid shows whatever
        // the loader delivers.
        loadFromRemote();
        loadFromLocal();
        setupRefreshListener();
    }

    private void setupRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example with 30 per page and a total of 50: from page 0, 30 < 50 asks for page
                // 1; next time 60 < 50 fails and the indicators are simply closed.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    mPageIndex += 1;
                    loadFromRemote();
                } else {
                    // Both finish calls are made so that whichever indicator is active stops.
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts from page 0.
                mPageIndex = 0;
                loadFromRemote();
            }
        });
    }

    private void loadFromRemote() {
        call(new GetNewItemsListAction(mPageIndex, mPageSize, Integer.parseInt(mType)), new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
            @Override
            public void onSuccess(AbsList<NewItem> girlsAbsList, BaseEntity entity) {
                super.onSuccess(girlsAbsList, entity);
                // Only the total is kept; the returned list is not passed to the adapter.
                mTotalCount = girlsAbsList.getTotalCount();
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Ends both animations whether the failed request was a refresh or a load-more.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        });
    }


    private void loadFromLocal() {
        // Every cursor update replaces the adapter's list with all rows of the matching type.
        loader(NewItem.class, WhereProvider.type(Integer.parseInt(mType)), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<NewItem> aNewItems = SqlConvert.convertAll(cursor, NewItem.class);
                mAdapter.notifyDataSetChanged(aNewItems);
            }
        });
    }

    @Subscribe
    public void openGirl(NewItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getNews_id());
        bundle.putString("title", item.getTitle());
        start(getActivity(), GirlDetailFragment.class, bundle);
    }

}
