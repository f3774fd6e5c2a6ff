/*
 * Shows a three-column staggered grid of NewItem entries of one type, which is restored from the
 * girlType argument. Rows reach the adapter only through the local cursor loader started in
 * afterActivityCreate. loadFromRemote runs on showing, pull-to-refresh and load-more, but its
 * callbacks only update mTotalCount and the progress indicators. The listeners and callbacks share
 * mPageIndex, mPageSize and mTotalCount to decide whether another page exists and to roll back a
 * failed page. A back-to-top button appears once the adapter has bound position 30 or beyond.
 */
package com.pelmevia.android.app.obvora.view.community.girls.more;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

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
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 写真
 */

public class GirlMore2Fragment extends ModuleFragment {

    @Bind(R.id.rv_girls)
    SuperRecyclerView mRvGirls;
    @Bind(R.id.tv_empty_error)
    TextView mTvEmpty;
    @Bind(R.id.ib_top)
    ImageButton mIbTop;

    GirlMoreAdapter mAdapter;

    /**
     * Zero-based page for the next loadFromRemote. Refresh resets it to 0, load-more raises it by
     * one, and a failed request for a later page lowers it by one.
     */
    int mPageIndex = 0;
    int mPageSize = 30;
    /**
     * Total from the last successful reply. It stays 0 until then, so load-more only hides its
     * progress before the first reply.
     */
    int mTotalCount = 0;

    /**
     * Parsed with Integer.parseInt for both queries, so a null or non-numeric value throws
     * NumberFormatException there.
     */
    @Restore(value = "girlType")
    String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grils_more;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        // The adapter must exist before loadFromLocal, because the cursor callback pushes rows
        // into it.
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new GirlMoreAdapter(getActivity());
        // setHasFixedSize(false) keeps RecyclerView re-measuring itself when the adapter content
        // changes.
        mRvGirls.getRecyclerView().setHasFixedSize(false);
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRvGirls.setLayoutManager(gaggeredGridLayoutManager);
        mRvGirls.setAdapter(mAdapter);
        loadFromLocal();
        setupRefreshListener();
        onScrollMonitor();
    }

    @Override
    public void check(boolean isShow) {
        super.check(isShow);
        if (isShow) {
            loadFromRemote();
        }
    }

    private void setupRefreshListener() {
        mRvGirls.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the first page.
                mPageIndex = 0;
                loadFromRemote();
            }
        });

        // Sets SuperRecyclerView's load-more threshold to one item before the end.
        mRvGirls.setNumberBeforeMoreIsCalled(1);

        mRvGirls.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Example with 30 per page and a total of 75: from page 0, 30 < 75 asks for page
                // 1; then 60 < 75 asks for page 2; then 90 < 75 fails, so the progress is hidden
                // instead.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    mPageIndex += 1;
                    loadFromRemote();
                } else {
                    // No page is left, so the more-progress indicator is stopped rather than left
                    // running.
                    mRvGirls.hideMoreProgress();
                }
            }
        });
    }

    /**
     * 滚动监听
     */
    public void onScrollMonitor() {
        mIbTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first item without animation and hides the button until the next
                // idle check.
                mRvGirls.getRecyclerView().scrollToPosition(0);
                mIbTop.setVisibility(View.GONE);
            }
        });

        mRvGirls.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // This is the position the adapter bound most recently, which tracks the
                        // edge of the grid being scrolled into.
                        int lastItem = mAdapter.getLastPosition();
                        Log.v(GirlMore2Fragment.class.getName()," state = " + newState + " position = "+lastItem);
                        // The threshold is the literal 30, not mPageSize. For example, idling
                        // after position 42 was bound shows the button, and after position 12 it
                        // hides it.
                        if (lastItem >= 30) {
                            mIbTop.setVisibility(View.VISIBLE);
                        } else {
                            mIbTop.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void loadFromRemote() {
        // Asks for page mPageIndex of mPageSize items of the parsed type. The callback never
        // touches the adapter.
        call(new GetNewItemsListAction(mPageIndex, mPageSize, Integer.parseInt(mType)), new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
            @Override
            public void onSuccess(AbsList<NewItem> girlsAbsList, BaseEntity entity) {
                super.onSuccess(girlsAbsList, entity);
                // Kept for the load-more check; the returned items are not read here.
                mTotalCount = girlsAbsList.getTotalCount();
                mRvGirls.hideMoreProgress();
                // Only when the total is zero or negative does this branch stop the swipe spinner
                // and set the empty text.
                if (mTotalCount <= 0) {
                    mRvGirls.getSwipeToRefresh().setRefreshing(false);
                    mTvEmpty.setText(getString(R.string.empty_data));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mTvEmpty.setText(getString(R.string.empty_data));
                mRvGirls.hideMoreProgress();
                mRvGirls.setLoadingMore(false);
                // Undoes the load-more increment so the failed page is requested again next time;
                // page 0 stays at 0.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
                mRvGirls.getSwipeToRefresh().setRefreshing(false);
            }
        });
    }


    private void loadFromLocal() {
        // The loader calls onUpdate with the rows whose type matches mType. Every call replaces
        // the whole adapter list with the converted rows.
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
        bundle.putString("girlType", mType);
        start(getActivity(), GirlDetailFragment.class, bundle);
    }

}
