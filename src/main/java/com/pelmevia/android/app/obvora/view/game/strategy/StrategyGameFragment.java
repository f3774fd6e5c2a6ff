/*
 * Lists the strategy entries of one game in two modes, chosen by the restored fixNumber argument.
 * With no fixNumber it is a full list with pull-to-refresh and load-more. With one, it is a
 * preview capped at that many rows, with nested scrolling off and the title not hidden, and a
 * "more" view appears when the server reports more rows than the cap; both open
 * StrategyGameListFragment. Stored rows from load() and remote pages from loadFromRemote() feed
 * the same adapter. Remote pages pile up in mLoadedItems, placed by the page index captured when
 * each request was sent.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StrategyGameFragment extends ModuleFragment {

    StrategyAdapter mAdapter;

    @Bind(R.id.rv_strategy)
    RecyclerView mRvGameStrategy;

    @Restore("id")
    String mGameId;

    @Restore("fixNumber")
    String mFixedNumber;
    /**
     * Row cap parsed from mFixedNumber; 0 means no cap. A fixNumber of "0" also gives 0, but then
     * the title stays and no refresh listener is set up.
     */
    int mNumber = 0;
    int mPageIndex = 0;
    int mPageSize = 20;
    int mTotalCount;

    /**
     * Remote rows from all pages received so far, in page order. The adapter gets this list or a
     * copy of its first mNumber rows.
     */
    private final List<NewItem> mLoadedItems = new ArrayList<NewItem>();

    @Bind(R.id.include_more)
    View mMore;

    @Bind(R.id.arl_title)
    View mTitle;

    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.include_game_strategy_game;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new StrategyAdapter(getActivity());
        mRvGameStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGameStrategy.setAdapter(mAdapter);
        mRvGameStrategy.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));

        if (TextUtils.isEmpty(mFixedNumber)) {
            mTitle.setVisibility(View.GONE);
            setupRefreshListener();
        } else {
            mNumber = Integer.valueOf(mFixedNumber);
            // Nested scrolling is turned off for the capped preview. No refresh listener is set up
            // in this mode, so it never asks for a page past 0.
            ViewCompat.setNestedScrollingEnabled(mRvGameStrategy, false);
        }

        load();
        loadFromRemote();
    }

    private void setupRefreshListener() {
        mRefreshLayout.setHeaderView(new SinaRefreshView(getActivity()));
        mRefreshLayout.setBottomView(new LoadingView(getContext()));
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With 20 per page and a total of 30, page 1 is fetched because 20 < 30. After
                // that, 40 < 30 fails and both indicators are just closed.
                if ((mPageIndex + 1) * mPageSize < mTotalCount) {
                    mPageIndex++;
                    loadFromRemote();
                } else {
                    mRefreshLayout.finishLoadmore();
                    mRefreshLayout.finishRefreshing();
                }
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPageIndex = 0;
                loadFromRemote();
            }
        });
    }

    private void loadFromRemote() {
        // Captured now so the callback works on the page that was actually requested, even if a
        // refresh or another load-more changes mPageIndex before the answer comes.
        final int pageIndex = mPageIndex;
        call(new GetGameStrategyAction(mPageIndex, mPageSize, mGameId), new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
            @Override
            public void onSuccess(AbsList<NewItem> newItemAbsList, BaseEntity entity) {
                super.onSuccess(newItemAbsList, entity);
                mTotalCount = newItemAbsList.getTotalCount();
                // "More" shows only in preview mode and only when rows exceed the cap: with
                // mNumber 3, a total of 3 hides it and a total of 4 shows it.
                if (mNumber > 0 && mTotalCount > mNumber) {
                    mMore.setVisibility(View.VISIBLE);
                } else {
                    mMore.setVisibility(View.GONE);
                }
                // The page takes the place of the rows from its first row on, as in the stored
                // rows: page 0 starts the list again and a later page is appended. A preview shows
                // at most mNumber rows.
                mLoadedItems.subList(Math.min(pageIndex * mPageSize, mLoadedItems.size()), mLoadedItems.size()).clear();
                // Trim example: page 1 with 40 rows held clears rows 20 to 39. Page 2 with only 10
                // held clears nothing, because Math.min caps the start at 10. The new rows are
                // then appended; a null list adds nothing.
                if (newItemAbsList.getList() != null) {
                    mLoadedItems.addAll(newItemAbsList.getList());
                }
                // The capped list is a copy because a subList view can no longer be used once
                // mLoadedItems changes structurally with the next page.
                mAdapter.notifyDataSetChanged(mNumber > 0 && mLoadedItems.size() > mNumber
                        ? new ArrayList<NewItem>(mLoadedItems.subList(0, mNumber)) : mLoadedItems);
                // Both indicators are closed whichever kind of request this was.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load-more steps back, so the next one asks for the same page again.
                if (pageIndex > 0 && mPageIndex == pageIndex) {
                    // Steps back only while mPageIndex still points at the failed page, so a
                    // refresh that reset it to 0 in the meantime is not undone.
                    mPageIndex = pageIndex - 1;
                }
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }
        });
    }



    private void load() {
        // Reads this game's stored rows. In preview mode SqlConvert.convert also receives mNumber;
        // otherwise convertAll converts every row.
        loader(GameStrategy.class, WhereProvider.onGameId(mGameId), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                List<GameStrategy> newItems;
                if (mNumber > 0) {
                    newItems = SqlConvert.convert(cursor, GameStrategy.class, mNumber);
                } else {
                    newItems = SqlConvert.convertAll(cursor, GameStrategy.class);
                }
                mAdapter.notifyDataSetChanged(newItems);
            }
        });
    }

    @Override
    public void check(boolean fresh) {
        super.check(fresh);
        if (fresh) {
            loadFromRemote();
        }
    }

    @OnClick({R.id.include_more, R.id.arl_title})
    public void onMore() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.game_strategy));
        bundle.putString("id", mGameId);
        start(getActivity(), StrategyGameListFragment.class, bundle);
    }

    @Subscribe
    public void onNewItemClick(NewItem aNewItem) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("id", aNewItem.getNews_id());
        bundle.putSerializable("title", getString(R.string.game_strategy));
        bundle.putSerializable("postComment", true);
        start(getActivity(), StrategyDetailFragment.class, bundle);
    }
}
