/*
 * Shows the user's recharge history in pages of 20. afterActivityCreate makes this fragment the
 * delegate of both refresh layouts and starts a refresh. A refresh resets to page 0 and loadData
 * fetches it, while loading more fetches the next page until the collected rows reach the server's
 * total. The fields mRechargeList, pagePosition and total carry state between these callbacks, and
 * loadData's callback decides whether the list or the empty-state layout is visible.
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

import com.pelmevia.android.app.obvora.datalayer.actions.GetRechargeInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.RechargeInfo;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

/**
 * @Package: com.pelmevia.android.app.obvora.view.coin
 * @ClassName: RechargeListFragment
 * @Description: 充值记录
 */
public class RechargeListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Index of the first page; compared against pagePosition to tell a fresh load from a
     * load-more.
     */
    private static int PAGE_SIZE_INIT = 0;
    private static int pageSize = 20;

    @Bind(R.id.recharge_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_my_recharge)
    ListView mDataLv;
    @Bind(R.id.recharge_data_null)
    BGARefreshLayout mNullLayou;

    private ArrayList<RechargeInfo> mRechargeList = new ArrayList<>();
    private RechargeListExAdapter mRechargeListAdapter;
    /**
     * Index of the page most recently requested; the response callbacks read this field rather
     * than loadData's argument.
     */
    private int pagePosition = 0;

    /**
     * Total record count from the last successful response; load-more stops once mRechargeList
     * holds this many rows.
     */
    private long total = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        init();
        // Triggers onBGARefreshLayoutBeginRefreshing, which performs the first load.
        mRefreshLayout.beginRefreshing();
    }

    private void init() {
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        // Both layouts report to this fragment, so pulling down on the empty-state layout also
        // reloads page 0.
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mRechargeListAdapter = new RechargeListExAdapter(getContext());
        mDataLv.setAdapter(mRechargeListAdapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A fresh list replaces the old one; the adapter keeps showing the previous list until the
        // reload's callback passes this one in.
        mRechargeList = new ArrayList<>();
        pagePosition = PAGE_SIZE_INIT;
        loadData(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The empty-state layout never loads more.
        if (refreshLayout.getId() == R.id.recharge_data_null) {
            return false;
        } else if ((pagePosition == PAGE_SIZE_INIT && (mRechargeList == null || mRechargeList.size() == 0))
                || (mRechargeList.size() >= total)) {
            // The toast appears only when every row is already loaded, not when the first page
            // came back empty.
            if (mRechargeList.size() >= total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            // Example: with total 45 and 40 rows collected after pages 0 and 1, pagePosition
            // becomes 2 and that page is requested; once 45 rows are held, the branch above stops
            // further requests.
            pagePosition += 1;
            loadData(pageSize, pagePosition);
            return true;
        }
    }

    private void loadData(int mPageSize, int mPagePosition) {
        call(new GetRechargeInfoAction(mPagePosition, mPageSize), new CallBack<ActionEntity<AbsList>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList> actionEntity) {
                // Either layout may have started the request, so both are told to stop their
                // indicators.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                AbsList li = actionEntity.body();
                if (li != null) {
                    total = li.getTotalCount();
                }
                // Only an empty first page switches to the empty-state layout; an empty later page
                // keeps the list visible.
                if (li != null && li.getList() != null && li.getList().size() == 0
                        && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    if (li != null && li.getList() != null) {
                        mRechargeList.addAll(li.getList());
                    }
                    mRechargeListAdapter.notifyDataSetChanged(mRechargeList);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // A failed first page clears the adapter and shows the empty state without a
                // toast. A failed later page steps pagePosition back, so the next load-more
                // retries the same page.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mRechargeList = null;
                    mRechargeListAdapter.notifyDataSetChanged(mRechargeList);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    pagePosition -= 1;
                }

                // Falls back to a fixed retry message when the error carries no message.
                String ss = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." : e.getMessage();
                Toast.makeText(getActivity(), ss, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
