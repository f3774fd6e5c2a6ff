/*
 * Paged list of balance records with pull-to-refresh and load-more. Two BGARefreshLayouts share
 * this fragment as delegate: the list layout, and an empty-state layout shown instead of it when
 * the first page is empty or fails. A refresh resets the list and the page index to 0 and fetches
 * pageSize records; each load-more raises the page and appends, until the list holds the total
 * count reported with the response. Every response or error stops the indicators of both layouts.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetBalanceListAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.BalanceBean;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

public class BalanceListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.buy_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_my_buy)
    ListView mDataLv;
    @Bind(R.id.buy_data_null)
    BGARefreshLayout mNullLayou;
    private BalanceListAdapter mBalanceListAdapter;
    /**
     * The index is moved back by one when a later page fails.
     */
    private int pagePosition = 0;//当前页

    /**
     * Total record count reported with each response. Loading more stops once mBalanceList holds
     * this many.
     */
    private long total = 0;

    /**
     * Records gathered across pages; replaced on each refresh and set to null when the first page
     * fails.
     */
    private ArrayList<BalanceBean> mBalanceList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing on this delegate, which
        // performs the first load.
        mRefreshLayout.beginRefreshing();
    }

    private void initView() {
        // Both layouts get a holder and this delegate, so pulling down on the empty state also
        // reloads the first page.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mBalanceListAdapter = new BalanceListAdapter(getContext());
        mDataLv.setAdapter(mBalanceListAdapter);
    }

    /**
     * 分页加载
     */
    private void loadData(int mPageSize, int mPagePosition) {
        // The action takes the page index first and the page size second, the reverse of this
        // method's parameter order.
        call(new GetBalanceListAction(mPagePosition, mPageSize), new CallBack<ActionEntity<AbsList>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList> actionEntity) {
                // Indicators on both layouts are stopped, whichever one started the request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                AbsList absList = actionEntity.body();
                if (absList != null) {
                    total = absList.getTotalCount();
                }
                // Only an empty first page shows the empty state; an empty later page keeps the
                // list visible and adds nothing. The check reads the field pagePosition when the
                // response arrives, not the argument.
                if (absList != null && absList.getList() != null && absList.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    if (absList != null && absList.getList() != null) {
                        mBalanceList.addAll(absList.getList());
                    }
                    mBalanceListAdapter.notifyDataSetChanged(mBalanceList);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // A failed first page drops the list and shows the empty state; a failed later
                // page undoes the increment so the next load-more asks for the same page, e.g.
                // page 2 fails and pagePosition returns to 1.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mBalanceList = null;
                    mBalanceListAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    pagePosition--;
                    String s = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." : e.getMessage();
                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Records per request and the index of the first page.
     */
    private static int pageSize = 20;
    private static int PAGE_SIZE_INIT = 0;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A new list also restores it after a first-page failure set it to null.
        mBalanceList = new ArrayList<>();
        pagePosition = PAGE_SIZE_INIT;
        loadData(pageSize, pagePosition);
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The empty-state layout never loads more.
        if (bgaRefreshLayout.getId() == R.id.buy_data_null) {
            return false;
        }
        // Load-more is refused while the first page brought no data or once every record is
        // loaded; e.g. with total 45 and pageSize 20, pages 0 to 2 bring 45 records and a fourth
        // request is refused with a toast.
        if ((pagePosition == PAGE_SIZE_INIT && (mBalanceList == null || mBalanceList.size() == 0)) || mBalanceList.size() >= total) {
            if (mBalanceList.size() >= total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            pagePosition++;
            loadData(pageSize, pagePosition);
        }
        // Returning true keeps the layout's loading indicator until loadData ends it; false tells
        // it nothing was started.
        return true;
    }


}
