/*
 * Shows a pull-to-refresh, load-more list of news items and opens NewsInfoFragment for a tapped
 * row. The list and adapter are filled from a local query over NewsInfo rows. Each network page
 * request through GetNewsListAction ends the refresh and load-more indicators, records the total
 * row count and chooses whether the list or the empty view is visible. pagePosition and total are
 * shared by the refresh, load-more and error paths. mNewsList, set by the query, drives both the
 * paging limit and item clicks.
 */
package com.pelmevia.android.app.obvora.view.module;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewsListAction;
import com.pelmevia.android.app.obvora.datalayer.model.News;
import com.pelmevia.android.app.obvora.datalayer.model.NewsInfo;
import com.pelmevia.android.app.obvora.datalayer.model.NewsList;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
        AdapterView.OnItemClickListener{

    @Bind(R.id.rl_listview_refresh) BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data)    ListView mDataLv;
    @Bind(R.id.layout_data_null)    BGARefreshLayout mNullLayou;

    /**
     * Index of the first page, 0. Both this and pageSize are static, so every instance of the
     * fragment shares them.
     */
    private static int PAGE_SIZE_INIT = 0;
    private static int pageSize = 10;

    /**
     * Total rows reported by the last successful response. It starts at 0, so until a response
     * arrives, any non-empty list already counts as complete for load-more.
     */
    private long total = 0l;

    /**
     * Index of the most recently requested page: reset by refresh, raised before each load-more,
     * and stepped back when that page fails.
     */
    private int pagePosition = 0;

    /**
     * Replaced, not appended to, on every cursor update in loadFromCache. onItemClick indexes into
     * it by row position.
     */
    private ArrayList<NewsInfo> mNewsList;
    private NewsListAdapter mNewsListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newslist;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // init must come first, because the cache callback uses the adapter it creates.
        // beginRefreshing then starts the layout's refresh, whose delegate callback below requests
        // page 0.
        init();
        loadFromCache();
        mRefreshLayout.beginRefreshing();
    }

    private void loadFromCache(){
        // Each onUpdate converts every row in the cursor into a new list and hands the same rows
        // to the adapter, so the list and the adapter show the same data.
        loader(NewsInfo.class,null, new SqlLoader.CursorCallBack() {

            @Override
            public void onUpdate(Cursor cursor) {
                List<NewsInfo> data = SqlConvert.convertAll(cursor, NewsInfo.class);
                mNewsList = new ArrayList<NewsInfo>();
                mNewsList.addAll(data);
                mNewsListAdapter.setDatas(data);
            }
        });
    }

    private void init(){
        // Both layouts get a refresh holder and this fragment as their delegate, so pulling either
        // the list or the empty view triggers the same refresh and load-more logic.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mDataLv.setOnItemClickListener(this);
        mNewsListAdapter = new NewsListAdapter(getContext());
        mDataLv.setAdapter(mNewsListAdapter);
    }

    /**
     * The requested page is captured as final so onError can compare it with pagePosition after
     * the call returns.
     */
    private void loadData(final int mPageSize, final int mPagePosition){
        call(new GetNewsListAction(mPageSize, mPagePosition), new CallBack<ActionEntity<NewsList>>() {
            @Override
            public void onSuccess(ActionEntity<NewsList> data) {
                // Both layouts' indicators are ended whichever layout started the request, because
                // only one of the two is visible at a time.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                total = data.body().getTotalRows();
                NewsList news = data.body();
                // The empty view is shown only when page 0 comes back with an empty game list; any
                // other result, including a null body or list, shows the list.
                if(news != null &&
                        news.getGameList() != null &&
                        news.getGameList().size() == 0 &&
                        pagePosition == PAGE_SIZE_INIT){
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

                // A failed first page clears the list and adapter and shows the empty view, which
                // can still be pulled to retry.
                if(pagePosition == PAGE_SIZE_INIT){
                    mNewsList = null;
                    mNewsListAdapter.setDatas(null);

                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    // pagePosition is stepped back only if no refresh has reset it since this
                    // request. For example, if page 2 fails while pagePosition is still 2, it goes
                    // back to 1, and the next load-more asks for page 2 again.
                    if(pagePosition == mPagePosition){
                        pagePosition = mPagePosition - 1;
                    }
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);

                    String errorTip = TextUtils.isEmpty(error.getMessage())?"加载更多失败，请重试...":error.getMessage();
                    Toast.makeText(getActivity(), errorTip, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 0 with pageSize rows.
        pagePosition = PAGE_SIZE_INIT;
        loadData(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, so no loading footer appears, when nothing is loaded on the first page or
        // the list already holds total rows. The toast appears only in the second case. For
        // example, with total 25 and 25 items loaded, paging stops and the toast shows.
        if((pagePosition == PAGE_SIZE_INIT &&
                (mNewsList == null || mNewsList.size() == 0)) ||
                mNewsList.size() >= total){
            if(mNewsList != null && mNewsList.size() >= total){
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // Otherwise the page index is raised before the request and true is returned, so the
        // layout shows its loading state until loadData ends it.
        pagePosition = pagePosition + 1 ;
        loadData(pageSize, pagePosition);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is used directly as the index into mNewsList.
        NewsInfo mNewsInfo = mNewsList.get(position);
        News mNews = new News();
        // The news id is passed as the advice id, which NewsInfoFragment later parses as an int.
        // The bundle comes from BundleProvider.NEWS_INFO.
        mNews.setmAdviceId(mNewsInfo.getNews_id());
        mNews.setmDesc(mNewsInfo.getDesc());
        start(getActivity(), NewsInfoFragment.class, BundleProvider.NEWS_INFO.build(mNews));
    }
}
