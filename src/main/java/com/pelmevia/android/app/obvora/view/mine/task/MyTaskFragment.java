/*
 * Shows the user's tasks as a paged list with pull-to-refresh and load-more. Both refresh layouts
 * send their events to this fragment. A refresh resets pagePosition to the first page. Load-more
 * advances pagePosition, but only while fewer than total items are held. loadData's callback
 * replaces or extends mTaskList, records total and switches between the list layout and the empty
 * layout. On success it marks the first row as the title row and passes the same list to the
 * adapter.
 */
package com.pelmevia.android.app.obvora.view.mine.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetMyTaskList;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.MyGiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.TaskMyList;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyTaskFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    MyTaskAdapter mAdapter;
    @Bind(R.id.lv_listview_data)
    ListView mDataLv;
    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;

    /**
     * pageSize is the number of items requested per page. PAGE_SIZE_INIT is the index of the first
     * page, and both refresh and error handling compare pagePosition against it.
     */
    private static int pageSize =  10;
    private static int PAGE_SIZE_INIT = 0;
    private int pagePosition = 0;
    /**
     * total holds the server's total count from the latest successful body.
     */
    private long total = 0;
    private ArrayList<TaskMyList> mTaskList=new ArrayList<TaskMyList>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_my;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initView();
        // Page 0 is requested directly; pagePosition already starts at 0.
        loadData(pageSize,0);
        mRefreshLayout.beginRefreshing();
    }

    private void initView(){
        // Both layouts get a refresh view holder and this delegate, so pulling on the empty view
        // also starts a refresh.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(),true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(),true));

        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mAdapter = new MyTaskAdapter(getContext());
        mDataLv.setAdapter(mAdapter);
    }

    /**
     * The pageSize parameter shadows the static field. page is the page index passed to
     * GetMyTaskList.
     */
    private void loadData(int pageSize, int page){

        call(new GetMyTaskList(page,pageSize), new CallBack<ActionEntity<AbsList<TaskMyList>>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList<TaskMyList>> actionEntity) {
                // The loading states of both layouts are ended, whichever one started the request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // total caps load-more: loading stops once mTaskList holds total items.
                final AbsList<TaskMyList> body = actionEntity.body();
                if (body != null) {
                    total = body.getTotalCount();
                }
                // The empty layout appears only when the first page comes back with an empty list.
                // A null body or a null list falls through to the list layout.
                if (body != null && body.getList() != null && body.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                }
                // Page 0 replaces the held rows and later pages add to them. For example, with
                // total 25, page 0 gives 10, page 1 brings the list to 20 and page 2 brings it to
                // 25.
                if(pagePosition==0){
                    mTaskList.clear();
                    if (body != null && body.getList() != null) mTaskList.addAll(body.getList());
                }else{
                    if (body != null && body.getList() != null) mTaskList.addAll(body.getList());
                }
                // the first item carries the list title
                if(mTaskList.size()>0){
                    TaskMyList firstItem = mTaskList.get(0);
                    // MyTaskAdapter's holder shows its title strip for items whose mark is 1.
                    firstItem.setMark(1);
                }
                // The same mTaskList instance is passed every time, so the adapter always sees the
                // accumulated rows.
                mAdapter.notifyDataSetChanged(mTaskList);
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
                // If the first page fails, the list is cleared, the adapter gets null so its count
                // is 0, and the empty layout is shown.
                if(MyTaskFragment.this.pagePosition==PAGE_SIZE_INIT){
                    mTaskList.clear();
                    mAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                }else{
                    // The increment made by load-more is undone, so the next load-more asks for
                    // the same page again.
                    MyTaskFragment.this.pagePosition--;
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    // The toast shows the exception message, or a fixed retry prompt when the
                    // message is empty.
                    String tip = TextUtils.isEmpty(e.getMessage())?"加载更多失败，请重试...":e.getMessage();
                    Toast.makeText(MyTaskFragment.this.getActivity(), tip, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        // Resetting to the first page makes the success callback replace the list instead of
        // adding to it.
        loadData(pageSize,pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Load-more is refused when the first page holds nothing, or when the list already has
        // total items. For example, with total 20 and 20 items held, a no-more-data toast appears
        // and false is returned. If total is still 0, the size check also passes, so the toast
        // appears.
        if ((pagePosition == PAGE_SIZE_INIT && (mTaskList == null || mTaskList.size() == 0)) || (mTaskList.size() >= total)) {
            if (mTaskList.size() >= total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // The page is advanced before the request, and onError steps it back if the request fails.
        pagePosition++;
        loadData(pageSize, pagePosition);
        return true;
    }

    @Subscribe
    public void onItemClick(MyGiftItem info) {
    }

}
