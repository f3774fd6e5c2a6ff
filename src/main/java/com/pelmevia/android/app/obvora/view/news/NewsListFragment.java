/*
 * Shows a paged news list that fills from the local cache and refreshes from the network.
 * afterActivityCreate wires the views and registers a cursor loader whose callback fills the
 * adapter, then starts a refresh that the shared delegate turns into a first-page request. Each
 * request's callbacks close the spinners of both layouts, store the server's total, and switch
 * between the list and the empty-state layout. Load-more moves pagePosition forward, and moves it
 * back if that page fails.
 */
package com.pelmevia.android.app.obvora.view.news;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewsListAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.community.act.ActivityDetailFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlDetailFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyDetailFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged news list: all news (home "hot news" title) or the news matching "keyword" (search "more"
 * footer). Rows come from the cache of that keyword; pulling either the list or the empty-state
 * layout reloads from the first page.
 */
public class NewsListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout mRefreshLayout;
    ListView mDataLv;
    /**
     * Empty-state layout, shown in place of mRefreshLayout when the first page comes back empty or
     * fails.
     */
    BGARefreshLayout mNullLayou;

    @Restore("keyword")
    String mKeyWord;

    /**
     * Index of the first page, 0; pageSize is the number of rows per request.
     */
    private static int PAGE_SIZE_INIT = 0;
    private static int pageSize = 10;

    /**
     * Row count the server reports for the query. It stays 0 when the reply body is null, and then
     * every load-more is refused because any size is at least 0.
     */
    private long total = 0l;

    /**
     * Zero-based page last requested. Load-more adds one, and a failed later page takes it back.
     */
    private int pagePosition = 0;

    private ArrayList<NewsInfo> mNewsList;
    private NewsListExAdapter mNewsListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newslist;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Cached rows show first, then a network refresh starts.
        init();
        loadFromCache();
        // This triggers onBGARefreshLayoutBeginRefreshing, which requests page 0.
        mRefreshLayout.beginRefreshing();
    }

    private void loadFromCache() {
        // Without a keyword the list owns every cached news row, as GetNewsListAction stores it.
        Where where = TextUtils.isEmpty(mKeyWord) ? null : WhereProvider.keyword(mKeyWord);
        loader(NewsInfo.class, where, new SqlLoader.CursorCallBack() {

            @Override
            public void onUpdate(Cursor cursor) {
                // Each cursor update replaces the list with every matching cached row rather than
                // appending to it.
                List<NewsInfo> data = SqlConvert.convertAll(cursor, NewsInfo.class);
                mNewsList = new ArrayList<NewsInfo>();
                mNewsList.addAll(data);
                mNewsListAdapter.notifyDataSetChanged(mNewsList);
            }
        });
    }

    private void init() {
        mRefreshLayout = findViewById(R.id.rl_listview_refresh);
        mDataLv = findViewById(R.id.lv_listview_data);
        mNullLayou = findViewById(R.id.layout_data_null);
        // Both layouts get the same header and this fragment as delegate, so a pull on either one
        // lands in onBGARefreshLayoutBeginRefreshing.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mNewsListAdapter = new NewsListExAdapter(getContext());
        mDataLv.setAdapter(mNewsListAdapter);
    }

    private void loadData(final int mPageSize, final int mPagePosition) {
        // The same keyword that filters the cache goes with each request.
        call(new GetNewsListAction(mPageSize, mPagePosition, mKeyWord), new CallBack<BaseEntity<AbsList<NewsInfo>>>() {
            @Override
            public void onSuccess(BaseEntity<AbsList<NewsInfo>> data) {
                // Either layout may have started this request because both share this delegate, so
                // both spinners are closed.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                AbsList<NewsInfo> news = data.body();
                total = news == null ? 0 : news.getTotalCount();
                // An empty page only counts on the first page; an empty later page keeps the rows
                // already shown. The adapter is not touched here, since rows arrive through the
                // loader callback.
                if (news != null && news.getList() != null && news.getList().size() == 0
                        && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                error.printStackTrace();

                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                // A failed first page clears the rows and shows the empty-state layout, which can
                // be pulled to retry.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mNewsList = null;
                    mNewsListAdapter.notifyDataSetChanged(null);

                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);

                    // A missing error message falls back to a fixed load-more-failed text.
                    String errorTip = TextUtils.isEmpty(error.getMessage()) ? "加载更多失败，请重试..." : error.getMessage();
                    Toast.makeText(getActivity(), errorTip, Toast.LENGTH_SHORT).show();
                    // Undoes the increment made in load-more. If page 2 fails, pagePosition
                    // returns to 1, so the next load-more asks for page 2 again.
                    pagePosition = mPagePosition - 1;
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        loadData(pageSize, pagePosition);
    }

    /**
     * Example with total 23 and ten rows per page: with 10 or 20 rows cached it asks for the next
     * page, and at 23 rows it shows the no-more toast and returns false.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refused on the first page with no rows, or once the row count reaches total; the "no
        // more" toast appears only in the second case.
        if ((pagePosition == PAGE_SIZE_INIT && (mNewsList == null || mNewsList.size() == 0))
                || mNewsList.size() >= total) {
            if (mNewsList != null && mNewsList.size() >= total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        pagePosition = pagePosition + 1;
        loadData(pageSize, pagePosition);
        // True only when a request was started; the callbacks close the footer with
        // endLoadingMore.
        return true;
    }

    /**
     * A tapped row (posted by NewsListExAdapter) opens the page of its news type, as in the search
     * results. Types not listed here do nothing.
     */
    @Subscribe
    public void onNewsItemClick(NewsInfo info) {
        News news = new News();
        news.setmAdviceId(info.getNews_id());
        news.setmDesc(info.getDesc());

        Bundle bundle;
        // Types 2, 5 and 6 share the girl detail page and pass the type itself as girlType, so
        // type 5 gives "5". Only these three set openNew. Types 1, 3 and 4 each open their own
        // page.
        switch (info.getNewType()) {
            case 1:
                start(getActivity(), NewsInfoFragment.class, BundleProvider.NEWS_INFO.build(news));
                break;
            case 2:
            case 5:
            case 6:
                bundle = BundleProvider.GIRL_INFO.build(news);
                bundle.putString("title", getString(R.string.community_girl));
                bundle.putBoolean("openNew", true);
                bundle.putString("girlType", String.valueOf(info.getNewType()));
                start(getActivity(), GirlDetailFragment.class, bundle);
                break;
            case 3:
                bundle = BundleProvider.GIRL_INFO.build(news);
                bundle.putString("title", getString(R.string.detail_activity));
                start(getActivity(), ActivityDetailFragment.class, bundle);
                break;
            case 4:
                bundle = BundleProvider.GIRL_INFO.build(news);
                bundle.putString("title", getString(R.string.game_strategy));
                start(getActivity(), StrategyDetailFragment.class, bundle);
                break;
        }
    }
}
