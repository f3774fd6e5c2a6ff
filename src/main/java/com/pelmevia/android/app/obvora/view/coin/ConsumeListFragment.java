/*
 * Shows the user's purchase records as a paged list, requesting pages of 20 through
 * GetConsumeInfoAction. Both refresh layouts use this fragment as their delegate: a refresh on
 * either one resets the list and requests page 0, and loading more on the main layout requests the
 * next page. The loadData callback appends each page to mConsumeList, which the adapter shares,
 * and switches between the list and the empty-state layout.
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

import com.pelmevia.android.app.obvora.datalayer.actions.GetConsumeInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.ConsumeInfo;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

/**
 * 购买记录
 */
public class ConsumeListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @Bind(R.id.buy_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_my_buy)
    ListView mDataLv;
    @Bind(R.id.buy_data_null)
    BGARefreshLayout mNullLayou;
    private static int pageSize = 20;
    /**
     * Index of the first page; comparing pagePosition with it tells a fresh load from a load-more.
     */
    private static int PAGE_SIZE_INIT = 0;
    private ConsumeListExAdapter mConsumeListAdapter;
    private ArrayList<ConsumeInfo> mConsumeList = new ArrayList<>();
    private int pagePosition = 0;
    /**
     * Record count from the latest response; loading more stops once mConsumeList holds at least
     * this many.
     */
    private long total=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        init();
        // Starting the refresh calls back into onBGARefreshLayoutBeginRefreshing, which loads page
        // 0, so init must run first to set the delegates and the adapter.
        mRefreshLayout.beginRefreshing();
    }

    private void init(){
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));

        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mConsumeListAdapter=new ConsumeListExAdapter(getContext());
        mDataLv.setAdapter(mConsumeListAdapter);
    }

    private void loadData(int mPageSize,int mPagePosition){
        call(new GetConsumeInfoAction(mPagePosition, mPageSize), new CallBack<ActionEntity<AbsList>>() {

            @Override
            public void onFinish() {
                
            }

            @Override
            public void onSuccess(ActionEntity<AbsList> absListActionEntity) {
                // Both layouts are ended because either one may have started this request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                AbsList absList = absListActionEntity.body();
                if (absList != null) {
                    total=absList.getTotalCount();
                }
                // Only an empty first page shows the empty-state layout; an empty later page keeps
                // the list visible.
                if (absList != null && absList.getList() != null && absList.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    if (absList != null && absList.getList() != null) {
                        mConsumeList.addAll(absList.getList());
                    }
                    mConsumeListAdapter.notifyDataSetChanged(mConsumeList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                throwable.printStackTrace();

                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                // A failed first page empties the adapter and shows the empty-state layout, which
                // can be pulled to retry.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mConsumeList =null;
                    mConsumeListAdapter.notifyDataSetChanged(mConsumeList);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    // Undoes the increment made before this request, so the next load-more asks
                    // for the same page again.
                    pagePosition=pagePosition-1;
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    String ErrorMessage=TextUtils.isEmpty(throwable.getMessage()) ? "加载更多失败，请重试..." : throwable.getMessage();
                    Toast.makeText(getActivity(),ErrorMessage,Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //刷新,加载第一页
        mConsumeList=new ArrayList<>();
        // The old list is replaced rather than cleared, so the adapter keeps showing the old rows
        // until the first page arrives and the new list is handed over.
        pagePosition = PAGE_SIZE_INIT;
        loadData(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Loading more is ignored on the empty-state layout, which only refreshes.
        if (bgaRefreshLayout.getId() != R.id.buy_data_null) {
            //加载更多
            if (((pagePosition == PAGE_SIZE_INIT && (mConsumeList == null || mConsumeList.size() == 0)) || (mConsumeList.size()>=total))) {
                // The toast appears only when the list has reached total; the other case that
                // returns false is a first page with no records yet. With total 45, pages 0, 1 and
                // 2 bring 20, 40 and 45 records, then the next pull finds 45 >= 45.
                if(mConsumeList.size()>=total){
                    Toast.makeText(getContext(),"没有更多数据了！",Toast.LENGTH_SHORT).show();
                }
                return false;
            } else {
                // Returning true tells the layout that a load is under way until the callback
                // calls endLoadingMore.
                pagePosition=pagePosition+1;
                loadData(pageSize, pagePosition);
                return true;
            }

        }
        return false;
    }
}
