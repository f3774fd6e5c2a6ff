/*
 * Shows a paged list of NewItem rows of type 4 read from the local database, while remote requests
 * for the same type are made page by page. load() registers a cursor callback that hands every
 * converted row to the adapter. loadFromRemote() only records the server's total count, which the
 * load-more listener uses to decide whether another page exists. Pull-to-refresh resets mPageIndex
 * to 0, load-more advances it, and a failed request steps it back. A back-to-top button appears
 * once the list is scrolled past its first twenty rows.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewItems2ListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StrategyFragment extends ModuleFragment {

    @Bind(R.id.rv_strategy)
    SuperRecyclerView mRvGameStrategy;

    @Bind(R.id.ib_top)
    ImageButton mIbTop;

    /**
     * Created in afterActivityCreate before load() runs, because the cursor callback writes to it.
     */
    StrategyAdapter mAdapter;
    /**
     * Zero-based index of the last page requested. The refresh, load-more and error paths all
     * change it.
     */
    int mPageIndex = 0;
    int mPageSize = 20;
    /**
     * Total row count reported by the server. It stays 0 until the first success, so until then
     * load-more only hides its progress: (0 + 1) * 20 < 0 is false.
     */
    int mTotalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.include_game_strategy;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new StrategyAdapter(getActivity());
        mRvGameStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGameStrategy.setAdapter(mAdapter);
        mRvGameStrategy.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));

        setupStrategy();

        // Stored rows are shown through load() first, and then page 0 is requested remotely.
        load();
        loadFromRemote();


        onScrollMonitor();
    }

    private void setupStrategy() {
        mRvGameStrategy.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageIndex = 0;
                loadFromRemote();
            }
        });
        // Load-more is asked for once the list is scrolled to within 1 item of its end.
        mRvGameStrategy.setNumberBeforeMoreIsCalled(1);
        mRvGameStrategy.setOnMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // Another page exists only while the rows already covered are fewer than the
                // total. With 20 per page and 45 in all, pages 1 and 2 are fetched (20 < 45, 40 <
                // 45). Then 60 < 45 fails and only the progress is hidden.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    mPageIndex++;
                    loadFromRemote();
                } else {
                    mRvGameStrategy.hideMoreProgress();
                }
            }
        });
    }
    public void onScrollMonitor() {
        mIbTop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Jumps to the first row without animation and hides the button at once, without
                // waiting for the next scroll event.
                mRvGameStrategy.getRecyclerView().scrollToPosition(0);
                mIbTop.setVisibility(View.GONE);
            }
        });
        mRvGameStrategy.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvGameStrategy.getRecyclerView().getLayoutManager();
                // Positions are zero-based, so position 20 is the twenty-first row; the button
                // shows from there on and hides above it.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //判断recyclerview是否滑到了第20条数据
                if (lastVisibleItem >= 20) {
                    mIbTop.setVisibility(View.VISIBLE);
                } else {
                    mIbTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadFromRemote() {
        // The 4 is the same type value that load() passes to WhereProvider.type.
        call(new GetNewItems2ListAction(mPageIndex, mPageSize, 4), new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
            @Override
            public void onSuccess(AbsList<NewItem> newItemAbsList, BaseEntity entity) {
                super.onSuccess(newItemAbsList, entity);
                // Only the total is kept here; in this class the adapter is fed only by the cursor
                // callback in load().
                mTotalCount = newItemAbsList.getTotalCount();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Step back so the failed page is asked for again on the next load-more.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
                // Clears the load-more and refresh indicators, whichever kind of request failed.
                mRvGameStrategy.hideMoreProgress();
                mRvGameStrategy.setLoadingMore(false);
                mRvGameStrategy.setRefreshing(false);
            }
        });
    }

    private void load() {
        // onUpdate converts every row of the cursor it receives and passes the whole list to the
        // adapter.
        loader(NewItem.class, WhereProvider.type(4), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<NewItem> newItems = SqlConvert.convertAll(cursor, NewItem.class);
                mAdapter.notifyDataSetChanged(newItems);
            }
        });
    }

    @Subscribe
    public void onNewItemClick(NewItem aNewItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", aNewItem.getNews_id());
        bundle.putSerializable("title", getString(R.string.game_strategy));
        bundle.putSerializable("postComment", true);
        start(getActivity(), StrategyDetailFragment.class, bundle, true);
    }
}
