/*
 * Shows a paged list of invited users, with pull-to-refresh and load-more. afterActivityCreate
 * sets this fragment as the delegate of both refresh layouts, attaches the adapter and then starts
 * a refresh. A refresh resets the page to 0 and calls loadData; a load-more advances the page
 * while fewer items are held than the server's total. loadData's callback either replaces or
 * extends mInviteList, depending on the page, pushes it to the adapter, and switches between the
 * list layout and the empty layout. pagePosition, total and mInviteList are shared between the
 * delegate callbacks and the request callbacks.
 */
package com.pelmevia.android.app.obvora.view.invite;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetInvitedUserInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.InvitedUserInfo;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请列表
 */
public class InviteListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.lv_my_invite)
    ListView mDataLv;                                       //数据列表

    @Bind(R.id.invite_refresh)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.invite_data_null)
    BGARefreshLayout mNullLayou;

    //列表数据
    private ArrayList<InvitedUserInfo> mInviteList = new ArrayList<>();

    /**
     * Created in init, which must run before any request callback touches the adapter.
     */
    private InviteListExAdapter mInviteListAdapter;

    /**
     * Each request asks for 10 items; PAGE_SIZE_INIT (0) is both the page a refresh resets to and
     * the value tested for "first page".
     */
    private static int pageSize = 10;
    private static int PAGE_SIZE_INIT = 0;

    /**
     * Advanced before a load-more request and moved back one if that request fails.
     */
    private int pagePosition = 0;           //当前页码
    /**
     * Taken from the latest successful response; load-more stops once the held item count reaches
     * it.
     */
    private long total = 0;                 //数据总量

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // init must come first so the refresh started here already has its delegate and adapter,
        // and so loads page 0.
        init();
        mRefreshLayout.beginRefreshing();
    }

    private void loadFromCache(){
        loader(InvitedUserInfo.class, null, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                mInviteList.clear();
                List<InvitedUserInfo> list = SqlConvert.convertAll(cursor, InvitedUserInfo.class);
                mInviteList.addAll(list);
                mInviteListAdapter.notifyDataSetChanged(list);
            }
        });
    }

    private void init(){
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));    //刷新样式
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));    //刷新样式
        // Both layouts share one delegate, so pulling on the empty layout also reloads from page
        // 0.
        mNullLayou.setDelegate(this);     //刷新代理
        mRefreshLayout.setDelegate(this);     //刷新代理

        mInviteListAdapter = new InviteListExAdapter(getContext());
        mDataLv.setAdapter(mInviteListAdapter);

    }

    /**
     * mPagePosition is the page being requested; the callbacks below read both it and the field
     * pagePosition.
     */
    private void loadData(int mPageSize,int mPagePosition){

        call(new GetInvitedUserInfoAction(mPageSize,mPagePosition), new CallBack<ActionEntity<AbsList>>() {

            @Override
            public void onSuccess(ActionEntity<AbsList> actionEntity) {
                // Stops the indicators on both layouts, whichever one started the request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                // Updated on every success, so the load-more limit follows the server's current
                // count.
                total = actionEntity.body().getTotalCount();
                AbsList inviteList = actionEntity.body();
                // The empty layout is shown only when the first page comes back as an empty list.
                // Example: page 0 with 0 items shows it; page 2 with 0 items keeps the list
                // visible.
                if(inviteList != null && inviteList.getList() != null && inviteList.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT){
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                }else{
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                }
                // Page 0 replaces the old data, because a refresh drops earlier pages; later pages
                // append. Example: page 0 then page 1 with 10 items each gives 20.
                if (mPagePosition == PAGE_SIZE_INIT) {      //新的数据
                    mInviteList.clear();
                    mInviteList.addAll(inviteList.getList());
                } else {
                    mInviteList.addAll(inviteList.getList());
                }
                // Passes the whole accumulated list, not just this page.
                mInviteListAdapter.notifyDataSetChanged(mInviteList);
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
                // A failed first page clears the data and shows the empty layout. A failed later
                // page moves pagePosition back, so the next load-more asks for the same page
                // again. Example: page 2 fails, pagePosition becomes 1, and the next load-more
                // requests page 2.
                if (pagePosition == PAGE_SIZE_INIT) {     //第一页
                    mInviteList.clear();
                    mInviteListAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    pagePosition = mPagePosition - 1;
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    // Uses the exception's message when it is non-empty, otherwise a fixed "retry"
                    // text.
                    String errorMsg = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." : e.getMessage();
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        loadData(pageSize,pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean resultL = true;
        // Refuses to load more when page 0 has no items, or when the held count has reached total.
        // Example: with total 25 and 20 held it loads the next page; with 25 held it stops.
        if ((pagePosition == PAGE_SIZE_INIT && (mInviteList == null || mInviteList.size()==0)) || mInviteList.size()>=total) {
            // The toast appears whenever the count has reached total, including 0 of 0 before any
            // data.
            if(mInviteList.size()>=total){
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            // Flips to false, telling the refresh layout not to enter its loading-more state.
            resultL = !resultL;
        } else {
            // Advanced before the request; onError moves it back on failure.
            pagePosition += 1;
            loadData(pageSize, pagePosition);
        }
        return resultL;
    }


}
