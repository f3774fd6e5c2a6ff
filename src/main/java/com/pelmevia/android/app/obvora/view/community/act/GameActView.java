/*
 * Shows a pull-to-refresh, load-more list of ActGameModel items fetched page by page through
 * GetActGameAction, with an empty-state layout and a back-to-top button. After the activity is
 * created, initView makes this fragment the delegate of both refresh layouts and starts a refresh.
 * That refresh resets pagePosition to the first page and calls initData, while load-more raises
 * pagePosition before calling it. The request callbacks share pagePosition, total and mGameList
 * with the delegate methods: they replace or append rows, hand the list to GameAdapter, pick which
 * layout is visible, and roll pagePosition back when a later page fails.
 */
package com.pelmevia.android.app.obvora.view.community.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.callback.ViewPageSelect;
import com.pelmevia.android.app.obvora.datalayer.actions.GetActGameAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ActGameModel;
import com.pelmevia.android.app.obvora.event.ActEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

public class GameActView extends BaseFragment implements ViewPageSelect,BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data)
    ListView mDataLv;
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;
    @Bind(R.id.iv_go_top)
    protected ImageView mGoTop;

    private GameAdapter mAdapter;
    /**
     * Rows requested per page, passed to initData together with pagePosition.
     */
    private static int pageSize = 10;
    /**
     * Zero-based page last requested. It is reset to PAGE_SIZE_INIT on refresh, raised by
     * load-more and lowered again when that page's request fails.
     */
    private int pagePosition = 0;
    private static int PAGE_SIZE_INIT = 0;
    /**
     * Total item count from the last successful response; load-more stops once mGameList holds
     * this many rows.
     */
    private long total = 0;
    /**
     * Rows gathered across pages. A failed first-page load sets it to null, and the next
     * successful response recreates it.
     */
    private ArrayList<ActGameModel> mGameList = new ArrayList<>();
    /**
     * First visible list position, updated while scrolling and read once scrolling stops.
     */
    private int scrollPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.view_game_act;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);

        mAdapter = new GameAdapter(getContext());
        mDataLv.setAdapter(mAdapter);

        // Goes through the delegate set above to onBGARefreshLayoutBeginRefreshing, which loads
        // the first page, so the delegates and the adapter must be in place before this call.
        mRefreshLayout.beginRefreshing();

        mDataLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 当不滚动时
                    showGoTopBtn(new ActEvent(scrollPosition));
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                scrollPosition = firstVisibleItem;
            }
        });

        mGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataLv.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void pageSelect(Object object) {

    }


    /**
     * Requests one page. The parameters shadow the fields, so inside the callbacks pagePosition is
     * the page this request asked for, while GameActView.this.pagePosition is the page current
     * when the answer arrives.
     */
    private void initData(int pageSize, int pagePosition ){
        call(new GetActGameAction(pageSize, pagePosition,"3"), new CallBack<ActionEntity<AbsList<ActGameModel>>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList<ActGameModel>> actionEntity) {
                // Both layouts stop their indicators, whichever of them started the request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                // A code of 1 counts as success; any other code shows the response's message
                // instead.
                if (actionEntity.getCode() == 1) {
                    if (mGameList == null)
                        mGameList = new ArrayList<>();

                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    AbsList<ActGameModel> body = actionEntity.body();
                    total = body == null ? 0 : body.getTotalCount();

                    // Only an empty first page switches to the empty-state layout; an empty later
                    // page keeps the list visible.
                    if (body != null && body.getList() != null && (body.getList().size()) == 0 && pagePosition == PAGE_SIZE_INIT) {
                        mRefreshLayout.setVisibility(View.GONE);
                        mNullLayou.setVisibility(View.VISIBLE);
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNullLayou.setVisibility(View.GONE);
                    }

                    // Page 0 replaces the old rows so a refresh does not duplicate them; later
                    // pages append.
                    if (pagePosition == 0) {
                        mGameList.clear();
                    }
                    if (body != null && body.getList() != null) {
                        mGameList.addAll(body.getList());
                    }
                    mAdapter.notifyDataSetChanged(mGameList);

                } else {
                    if (pagePosition == PAGE_SIZE_INIT) {
                        mRefreshLayout.setVisibility(View.GONE);
                        mNullLayou.setVisibility(View.VISIBLE);
                    } else if (GameActView.this.pagePosition == pagePosition) {
                        GameActView.this.pagePosition--;
                    }
                    Toast.makeText(getContext(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                // A failed first page empties the list and the adapter. While mGameList is null,
                // load-more stays off until a refresh succeeds.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mGameList = null;
                    mAdapter.notifyDataSetChanged(null);

                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (GameActView.this.pagePosition == pagePosition) {
                        GameActView.this.pagePosition--;
                    }
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    // Uses a fixed retry message when the exception carries none.
                    String msg = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." : e.getMessage();
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs for a pull on either layout and for the beginRefreshing call in initView; it always
     * restarts from the first page.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        initData(pageSize, pagePosition);
    }

    /*
            判断是否要执行加载更多，如果已经加载到最后一个数据就返回 false，停止执行加载更多
            页面数量和页面大小
             */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // After a failed first load the list is null, so no further pages are requested.
        if (mGameList == null) return false;

        // Because && binds tighter than ||, this stops when the first page came back empty or when
        // the list already holds total rows. With total 25 and 10 rows a page, sizes 10 and 20
        // load pages 1 and 2; at 25 the toast shows and false is returned.
        if (pagePosition == PAGE_SIZE_INIT && (mGameList == null || mGameList.size() == 0) || mGameList.size() >= total) {
            if (mGameList.size() >= total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            // The page is raised before the request so that its callbacks can compare against it
            // and undo the step on failure.
            pagePosition++;
            initData(pageSize, pagePosition);
            return true;
        }
    }

    /**
     * 返回顶部按钮显示
     * @param event
     */
    public void showGoTopBtn(ActEvent event) {
        // A first visible position of 21 shows the button; 20, or a null event, hides it.
        if (event != null && event.getPosition() > 20) {
            mGoTop.setVisibility(View.VISIBLE);
        }else {
            mGoTop.setVisibility(View.GONE);
        }
    }


}
