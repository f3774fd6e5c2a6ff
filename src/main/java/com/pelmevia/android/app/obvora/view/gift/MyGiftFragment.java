/*
 * Shows the current user's claimed gifts as a paged list with pull-to-refresh and load-more. Both
 * refresh layouts report their gestures to this fragment's two delegate methods, which set
 * pagePosition and call loadGiftList. That method's callback merges each page into mGiftList,
 * pushes the list to the adapter, stops both indicators and switches between the list and the
 * empty layout. Item clicks arrive as MyGiftItem events and open either a claim dialog or a detail
 * screen.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.datalayer.actions.GetMyGiftListAction;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.MyGiftItem;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.obvora.platform.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyGiftFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.lv_listview_data)
    ListView mDataLv;

    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;

    MyGiftAdapter mMoreAdapter;

    /**
     * Number of items asked for per request; it is static, so every instance shares it.
     */
    private static int pageSize = 10;

    private static int PAGE_SIZE_INIT = 0;

    /**
     * Index of the most recent page requested; load-more raises it before fetching, and a failed
     * later page lowers it again.
     */
    private int pagePosition = 0;

    /**
     * Item count reported in the last successful response; load-more compares mGiftList's size
     * against it.
     */
    private long total = 0;

    private ArrayList<MyGiftItem> mGiftList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_all_list;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        init();
        loadGiftList(pageSize, 0);
        mRefreshLayout.beginRefreshing();
    }

    private void init() {
        // Both layouts get the same header and the same delegate, so pulling on the empty layout
        // reloads exactly as pulling on the list does.
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mMoreAdapter = new MyGiftAdapter(getContext());
        mDataLv.setAdapter(mMoreAdapter);
    }

    /**
     * The pagePosition parameter is captured by the callback, so each response is handled by the
     * page it asked for even if the field has moved since.
     */
    private void loadGiftList(int pageSize, final int pagePosition) {
        // 获取 数据
        call(new GetMyGiftListAction(pagePosition, pageSize), new CallBack<ActionEntity<AbsList<MyGiftItem>>>() {
            @Override
            public void onSuccess(ActionEntity<AbsList<MyGiftItem>> absListActionEntity) {
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();

                total = absListActionEntity.body().getTotalCount();

                // 有数据则显示
                AbsList<MyGiftItem> giftList = absListActionEntity.body();

                // 没有数据显示空布局
                if (giftList != null && giftList.getList() != null && giftList.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                }
                // Page 0 replaces the accumulated items, so a refresh does not duplicate them;
                // other pages are appended, e.g. page 1 of size 10 turns 10 items into 20.
                if (pagePosition == 0) {
                    mGiftList.clear();
                    mGiftList.addAll(giftList.getList());
                } else {
                    mGiftList.addAll(giftList.getList());
                }
                mMoreAdapter.notifyDataSetChanged(mGiftList);


            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // A failed first page clears the adapter and shows the empty layout, whose
                // pull-to-refresh then serves as the retry.
                if (pagePosition == PAGE_SIZE_INIT) {
                    mGiftList.clear();
                    mMoreAdapter.notifyDataSetChanged(null);
                    mRefreshLayout.setVisibility(View.GONE);
                    mNullLayou.setVisibility(View.VISIBLE);
                } else {
                    // The field is lowered only if no newer request has changed it. For example,
                    // page 2 fails while pagePosition is 2, so it becomes 1 and the next load-more
                    // asks for page 2 again; if a refresh reset it to 0 meanwhile, it stays 0.
                    if (MyGiftFragment.this.pagePosition == pagePosition) {
                        MyGiftFragment.this.pagePosition--;
                    }
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mNullLayou.setVisibility(View.GONE);
                    String message = TextUtils.isEmpty(throwable.getMessage()) ?
                            "加载更多失败，请重试..." : throwable.getMessage();
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pagePosition = PAGE_SIZE_INIT;
        loadGiftList(pageSize, pagePosition);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean hasMore = false;
        // Load-more is skipped while the first page has produced no items; otherwise the next page
        // is fetched while fewer items are held than total. For example, holding 20 of 25 moves
        // pagePosition to 2 and requests that page.
        if (!(pagePosition == PAGE_SIZE_INIT && (mGiftList == null || mGiftList.size() == 0))) {
            if (mGiftList.size() < total) {
                pagePosition++;
                loadGiftList(pageSize, pagePosition);
                hasMore = true;
            }
        }

        // This runs even when no request was made, so each load-more attempt at the end shows the
        // toast, including attempts with total 0.
        if (mGiftList.size() >= total) {
            Toast.makeText(getContext(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        }
        return hasMore;
    }


    /**
     * Receives MyGiftItem events through EventBus. Click value 2 opens GiftGetDialog with the
     * gift, the stored key as "gift_code" and "gift_get" set to "3". Value 3 opens
     * GiftInfoFragment with the whole item under "my_gift". Any other value does nothing.
     */
    @Subscribe
    public void onItemClick(MyGiftItem info) {

        GiftItem gift = info.getGift();
        // 已领取礼包
        if (info != null && info.getGift().getClick() == 2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("gift", gift);
            bundle.putString("gift_get", "3");
            bundle.putString("gift_code", info.getGiftKey());
            start(GiftGetDialog.class, getFragmentManager(), bundle);

        } else if (info != null && info.getGift().getClick() == 3) {
            // 跳转
            Bundle bundle = new Bundle();
            bundle.putSerializable("my_gift", info);
            bundle.putString("title", getString(R.string.title_gift_info));
            start(getActivity(), GiftInfoFragment.class, bundle);
        }
    }
}
