/*
 * Shows every strategy entry of one game, with pull-to-refresh, load-more and a back-to-top
 * button. Stored rows for the game id reach the adapter through load(). Remote pages are gathered
 * in mLoadedItems and handed over after each success, and a page 0 from a refresh or check(true)
 * starts the gathered list again. Load-more moves mPageIndex forward, refresh and check set it
 * back to 0, and an error steps it back one; mTotalCount decides when load-more stops. The
 * empty-state text is set when the server reports no rows or a request fails.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGameStrategyAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GameStrategy;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StrategyGameListFragment extends ModuleFragment {


    @Bind(R.id.rv_strategy)
    SuperRecyclerView mRvGameStrategy;

    @Restore("id")
    String mGameId;


    StrategyAdapter mAdapter;
    int mPageIndex = 0;
    int mPageSize = 20;
    int mTotalCount;

    /**
     * Remote rows gathered across pages; they are cleared only when a page 0 request succeeds.
     */
    private final List<GameStrategy> mLoadedItems = new ArrayList<GameStrategy>();

    @Bind(R.id.tv_empty_error)
    TextView mTvEmptyError;

    @Bind(R.id.ib_top)
    ImageButton mIbTop;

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

        // Page 0 is requested before setupStrategy attaches the listeners. Load-more depends on
        // mTotalCount, so it stops at once if it fires before that request succeeds.
        load();
        loadFromRemote();
        setupStrategy();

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
                // Load-more continues while the rows covered so far are fewer than the total. A
                // total of 25 gives page 1 (20 < 25) and then stops, since 40 < 25 fails.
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
                // Jumps to the top without animation and hides the button at once.
                mRvGameStrategy.getRecyclerView().scrollToPosition(0);
                mIbTop.setVisibility(View.GONE);
            }
        });
        mRvGameStrategy.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvGameStrategy.getRecyclerView().getLayoutManager();
                // Zero-based, so the button appears once the twenty-first row, position 20, is
                // visible.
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
        // Captured so onSuccess knows whether this response is page 0, even if mPageIndex moves
        // before it arrives.
        final int pageIndex = mPageIndex;
        call(new GetGameStrategyAction(mPageIndex, mPageSize, mGameId), new SimpleAction.SimpleCallback<AbsList<GameStrategy>>() {
            @Override
            public void onSuccess(final AbsList<GameStrategy> newItemAbsList, BaseEntity entity) {
                super.onSuccess(newItemAbsList, entity);
                mTotalCount = newItemAbsList.getTotalCount();
                // The first page replaces the adapter list; later pages are appended to it.
                if (pageIndex == 0) {
                    mLoadedItems.clear();
                }
                if (newItemAbsList.getList() != null) {
                    mLoadedItems.addAll(newItemAbsList.getList());
                }
                // The adapter receives mLoadedItems itself, not a copy.
                mAdapter.notifyDataSetChanged(mLoadedItems);

                // A reported total of 0 or less sets the empty-state text.
                if (mTotalCount <= 0) {
                    mTvEmptyError.setText(getString(R.string.empty_strategy));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Steps back one page whichever request failed; a failed refresh leaves it at 0.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
                mRvGameStrategy.setLoadingMore(false);
                mRvGameStrategy.hideMoreProgress();
                // The empty-state text is set on any failure, even when earlier pages are already
                // shown.
                mTvEmptyError.setText(getString(R.string.empty_strategy));
            }
        });
    }

    private void load() {
        // Every stored row for this game id is converted and passed to the adapter, with no page
        // limit.
        loader(GameStrategy.class, WhereProvider.onGameId(mGameId), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<GameStrategy> newItems = SqlConvert.convertAll(cursor, GameStrategy.class);
                mAdapter.notifyDataSetChanged(newItems);
            }
        });
    }

    @Override
    public void check(boolean fresh) {
        super.check(fresh);
        // Re-fetches only when fresh is true, starting again from the first page.
        if (fresh) {
            mPageIndex = 0;
            loadFromRemote();
        }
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
