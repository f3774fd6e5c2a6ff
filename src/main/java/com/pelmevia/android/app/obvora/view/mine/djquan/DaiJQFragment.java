/*
 * Shows a paged list of DjqModel items in a pull-to-refresh list, and swaps in a second,
 * empty-state refresh layout when the first page is empty or a request fails. A pull on either
 * layout reaches onBGARefreshLayoutBeginRefreshing, which resets pagePosition and fetches page 0.
 * Load-more bumps pagePosition and fetches the next page. initData's callback stops both layouts'
 * spinners, stores total and the rule URL from the body, and replaces or appends to mDjqList
 * before handing it to the adapter. The how-to link opens whatever rule URL the last response
 * carried.
 */
package com.pelmevia.android.app.obvora.view.mine.djquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetDjqAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbcsList;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.DjqModel;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.WebviewProvider;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

public class DaiJQFragment extends BaseFragment implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Items per request, passed to GetDjqAction together with the page index.
     */
    private static int pageSize = 10;
    /**
     * Index of the first page. Comparing against it decides whether an empty or failed result
     * shows the empty layout.
     */
    private static int PAGE_SIZE_INIT = 0;
    /**
     * Index of the last requested page. Load-more increments it before requesting, and a failed
     * load-more steps it back.
     */
    private int pagePosition = 0;
    /**
     * Total item count from the last successful response. Load-more stops once mDjqList holds this
     * many.
     */
    private long total = 0;

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview_data)
    ListView mDataLv;
    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;
    @Bind(R.id.tv_how_use_djq)
    protected TextView mTvHowUse;

    private DjqAdapter mAdapter;
    private ArrayList<DjqModel> mDjqList = new ArrayList<>();
    private String mRuleUrl = null;//规则URL

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_djqmain;
    }

    /**
     * Both layouts get the same holder and delegate, so pulling the empty-state view reloads too.
     * The adapter is set before beginRefreshing, which starts the first load through the delegate.
     */
    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initListener();
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mAdapter = new DjqAdapter(getContext());
        mDataLv.setAdapter(mAdapter);
        mRefreshLayout.beginRefreshing();
    }

    //获取数据
    private void initData(final int pageSize, final int pagePosition) {
        // The parameters shadow the fields, so the callbacks see the page index captured when this
        // request was made, not the current one.
        call(new GetDjqAction(pagePosition, pageSize), new CallBack<ActionEntity<AbcsList<DjqModel>>>() {
            @Override
            public void onSuccess(ActionEntity<AbcsList<DjqModel>> actionEntity) {
                // Both layouts' spinners are stopped on every response, since either one may have
                // started the request.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // Only code 1 counts as success. Any other code shows the empty layout and the
                // server's message.
                if (actionEntity.getCode() == 1) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    AbsList msgList = actionEntity.body();
                    if (actionEntity.body() != null) {
                        total = actionEntity.body().getTotalCount();
                        mRuleUrl = actionEntity.body().getFaqUrl();
                    }
                    // An empty first page shows the empty layout. An empty later page keeps the
                    // list visible with what was already loaded. A null body or list also keeps
                    // the list visible.
                    if (msgList != null && msgList.getList() != null && msgList.getList().size() == 0) {
                        if (pagePosition == PAGE_SIZE_INIT) {
                            mRefreshLayout.setVisibility(View.GONE);
                            mNullLayou.setVisibility(View.VISIBLE);
                        } else {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mNullLayou.setVisibility(View.GONE);
                        }
                    } else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNullLayou.setVisibility(View.GONE);
                    }

                    // Recreates the list after an earlier failed first load set it to null.
                    if (mDjqList == null) {
                        mDjqList = new ArrayList<>();
                    }
                    // Page 0 replaces the list; for example, a pull after three loaded pages drops
                    // all 30 old items. Later pages append.
                    if (pagePosition == 0) {
                        mDjqList.clear();
                    }
                    if (msgList != null && msgList.getList() != null) {
                        mDjqList.addAll(msgList.getList());
                    }
                    mAdapter.notifyDataSetChanged(mDjqList);
                } else {
                    // The rule URL is still stored, so the how-to link works from the empty view.
                    if (actionEntity.body() != null) {
                        mRuleUrl = actionEntity.body().getFaqUrl();
                    }
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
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
                // A failed first load empties the list and adapter. The null list then makes
                // load-more return false until a refresh succeeds.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mDjqList = null;
                    mAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    // Steps the page index back so the next load-more asks for this page again.
                    if (DaiJQFragment.this.pagePosition == pagePosition) {
                        // The guard skips the rollback when a refresh or another load has already
                        // moved the index since this request was sent.
                        DaiJQFragment.this.pagePosition = pagePosition - 1;
                    }
                    // Uses a fixed message when the exception carries none.
                    String msg = TextUtils.isEmpty(e.getMessage()) ? "加载更多失败，请重试..." : e.getMessage();
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initListener() {
        mTvHowUse.setOnClickListener(this);
    }

    /**
     * mRuleUrl can still be null if no response has arrived yet; it is passed to the web view
     * fragment as is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_how_use_djq:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("webUrl", mRuleUrl);
                bundle2.putSerializable("margin", false);
                bundle2.putSerializable("title",
                        getActivity().getResources().getString(R.string.my_djq_how));
                start(getActivity(), WebviewProvider.getFragment(), bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to the first page makes the response replace the list instead of appending to
        // it.
        pagePosition = PAGE_SIZE_INIT;
        initData(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to start loading more. A null list, left by a
        // failed first load, blocks paging.
        if (mDjqList == null) return false;
        //如果现在显示就没有则不加载更多
        if (pagePosition == PAGE_SIZE_INIT && (mDjqList == null || mDjqList.size() == 0)
                || mDjqList.size() >= total) {
            // Load-more is refused when the first page is empty or the list already holds total
            // items. For example, with total 25 and 20 loaded, page 2 is requested; once 25 are
            // loaded, the toast appears instead. Only the reached-total case shows a toast.
            if (mDjqList.size() >= total) {
                Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        // Incremented before the request so initData receives the new index; onError undoes it if
        // that page fails.
        pagePosition++;
        initData(pageSize, pagePosition);
        return true;
    }
}
