/*
 * Shows a paged list of welfare activities for one game, fetched through WelfareActAction. Both
 * refresh layouts use this fragment as delegate, so pulling either the list or the empty view
 * requests page 0. Load-more bumps the pagePosition field and requests the next page. The shared
 * callback resets mActList on page 0 and appends each page after that. It also records the
 * server's total and switches between the list layout and the empty layout.
 */
package com.pelmevia.android.app.obvora.view.common.floating.float_item_view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.WelfareActAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.WelfareActModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class  FloatWelfareActFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data)
    ListView mDataLv;
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;
    FloatWelfareActAdapter mAdapter;
    @Restore("gameId")
    String mGameId;
    @Restore("keyword")
    String mKeyWord;
    /**
     * Items requested per page; PAGE_SIZE_INIT is the index of the first page, not a size.
     */
    private static int pageSize=20;
    private static int PAGE_SIZE_INIT = 0;
    private int pagePosition=0;
    /**
     * Total reported by the last successful reply; load-more is refused once mActList holds this
     * many items.
     */
    private long total = 0;
    private ArrayList<WelfareActModel> mActList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare_act_list;
    }
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        init();
        mDataLv.setDividerHeight(3);
        mDataLv.setDivider(getResources().getDrawable(R.drawable.touming));
        // Page 0 is requested here, and beginRefreshing then reaches
        // onBGARefreshLayoutBeginRefreshing through the delegate, which requests page 0 again.
        loadGiftList(pageSize,0);
        mRefreshLayout.beginRefreshing();
    }
    private void init(){
        // The empty layout gets its own header and delegate, so it can be pulled to retry as well.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mAdapter=new FloatWelfareActAdapter(getContext());
        mDataLv.setAdapter(mAdapter);
    }

    /**
     * The parameters shadow the fields. Inside the callback, pagePosition is the page this request
     * asked for, and FloatWelfareActFragment.this.pagePosition is the counter when the reply
     * arrives.
     */
    private void loadGiftList(int pageSize,int pagePosition) {
        call(
                new WelfareActAction(pagePosition,pageSize,mGameId),
                new CallBack<ActionEntity<AbsList<WelfareActModel>>>() {
                    @Override
                    public void onSuccess(ActionEntity<AbsList<WelfareActModel>> actionEntity) {
                        mRefreshLayout.endLoadingMore();
                        mRefreshLayout.endRefreshing();
                        mNullLayou.endLoadingMore();
                        mNullLayou.endRefreshing();
                        AbsList<WelfareActModel> actList = actionEntity.body();
                        total = actList == null ? 0 : actList.getTotalCount();
                        // Only an empty first page shows the empty layout; an empty later page, or
                        // a null body (total becomes 0), keeps the list visible.
                        if (actList != null
                                && actList.getList() != null
                                && actList.getList().size() == 0
                                && pagePosition == PAGE_SIZE_INIT) {
                            mRefreshLayout.setVisibility(View.GONE);
                            mNullLayou.setVisibility(View.VISIBLE);
                        } else {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mNullLayou.setVisibility(View.GONE);
                        }
                        // A page-0 reply replaces the list, so refreshing after three loaded pages
                        // leaves only the new first 20 items.
                        if (pagePosition == 0) {
                            mActList.clear();
                        }
                        if (actList != null && actList.getList() != null) {
                            mActList.addAll(actList.getList());
                        }
                        mAdapter.notifyDataSetChanged(mActList);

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
                        if (pagePosition == PAGE_SIZE_INIT) {
                            mActList.clear();
                            mAdapter.notifyDataSetChanged(null);
                            mRefreshLayout.setVisibility(View.GONE);
                            mNullLayou.setVisibility(View.VISIBLE);
                        } else {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mNullLayou.setVisibility(View.GONE);
                            // Undoes the increment from onBGARefreshLayoutBeginLoadingMore, so the
                            // next load-more asks for this page again. It is skipped if the
                            // counter has moved since, for example after a refresh reset it to 0.
                            if (FloatWelfareActFragment.this.pagePosition == pagePosition) {
                                FloatWelfareActFragment.this.pagePosition--;
                            }
                            String s;
                            if (TextUtils.isEmpty(e.getMessage())) {
                                s = "加载更多失败，请重试...";
                            } else {
                                s = e.getMessage();
                            }
                            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        loadGiftList(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // && binds tighter than ||, so loading stops when page 0 left the list empty or when total
        // items are already held. With total 45, pages 0, 1 and 2 bring the list to 20, 40 and 45
        // items, and the next request is refused.
        if (pagePosition == PAGE_SIZE_INIT && (mActList == null || mActList.size() == 0) || mActList.size()>=total) {
            if (mActList.size()>=total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            // false tells the layout no load started; the toast shows only in the all-loaded case,
            // which includes total 0 with an empty list.
            return false;
        } else {
            pagePosition++;
            loadGiftList(pageSize, pagePosition);
            return true;
        }
    }
    @Subscribe
    public void onItemClick(WelfareActModel info){
    }
}
