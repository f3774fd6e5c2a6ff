/*
 * Lists one game's gifts in pages of 20 with pull-to-refresh and load-more, and lets the user
 * claim a gift code. The game id in mGameId goes into each GetGiftListAction. The two refresh
 * layouts report gestures to this fragment's delegate methods, which set pagePosition and call
 * loadGiftList; its callback merges pages into mGiftList and toggles the empty layout. GiftItem
 * events from EventBus either request a code, after a login check, and open GameGiftGetDialog with
 * the result, or open GiftInfoFragment.
 */
package com.pelmevia.android.app.obvora.view.gift.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftInfoFragment;
import com.pelmevia.android.app.obvora.view.gift.GiftMoreAdapter;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GameGiftFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.rl_listview_refresh)
    BGARefreshLayout mRefreshLayout;

    @Bind(R.id.lv_listview_data)
    ListView mDataLv;

    @Bind(R.id.layout_data_null)
    BGARefreshLayout mNullLayou;

    /**
     * Game id tagged with the "game" key; every list request is made for this game.
     */
    @Restore("game")
    String mGameId;

    GiftMoreAdapter mMoreAdapter;

    /**
     * Items per request; load-more also uses it to work out how many items the pages fetched so
     * far cover.
     */
    private static int pageSize = 20;

    private static int PAGE_SIZE_INIT  = 0;

    /**
     * Index of the last page requested; load-more raises it, and a failed later page lowers it
     * again.
     */
    private int pagePosition = 0;

    /**
     * Total count from the latest successful response, used as the bound for load-more.
     */
    private long total = 0;

    private List<GiftItem> mGiftList = new ArrayList<>();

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
        mNullLayou.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), true));
        mNullLayou.setDelegate(this);
        mRefreshLayout.setDelegate(this);
        mMoreAdapter = new GiftMoreAdapter(getContext());
        mDataLv.setAdapter(mMoreAdapter);
    }

    /**
     * The pagePosition parameter is captured, so each response is judged by the page it asked for
     * even if the field has moved since.
     */
    private void loadGiftList(int pageSize, final int pagePosition) {
        // 获取 数据
        GetGiftListAction action = new GetGiftListAction(mGameId, pagePosition, pageSize);

        action.disableCache();
        call(action , new SimpleAction.SimpleCallback<AbsList<GiftItem>>() {
            @Override
            public void onSuccess(AbsList<GiftItem> giftItemAbsList, BaseEntity baseEntity) {
                // Any exception in this block is printed and not passed on.
                try {


                    // 有数据则显示
                    total = giftItemAbsList.getTotalCount();

                    // The first page replaces the list; later pages are appended to it.
                    if (pagePosition == PAGE_SIZE_INIT) {
                        mGiftList.clear();
                    }
                    // A null list leaves the held items unchanged, while total is still updated.
                    if (giftItemAbsList.getList() != null) {
                        mGiftList.addAll(giftItemAbsList.getList());
                    }
                    mMoreAdapter.notifyDataSetChanged(mGiftList);

                    // Indicators on both layouts are stopped, since the request may have come from
                    // a gesture on either one.
                    mRefreshLayout.endLoadingMore();
                    mRefreshLayout.endRefreshing();
                    mNullLayou.endLoadingMore();
                    mNullLayou.endRefreshing();

                    // The empty state is read from baseEntity's body rather than from the typed
                    // argument. The empty layout appears only when page 0 comes back with an empty
                    // list.
                    AbsList<GiftItem> giftList = (AbsList<GiftItem>) baseEntity.body();
                    // 没有数据显示空布局
                    if (giftList != null && giftList.getList() != null && giftList.getList().size() == 0 && pagePosition == PAGE_SIZE_INIT){
                        mRefreshLayout.setVisibility(View.GONE);
                        mNullLayou.setVisibility(View.VISIBLE);
                    }else {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNullLayou.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Both layouts' indicators are stopped here.
                mRefreshLayout.endLoadingMore();
                mRefreshLayout.endRefreshing();
                mNullLayou.endLoadingMore();
                mNullLayou.endRefreshing();
                // Only a failed later page is undone, and only if no newer request has moved the
                // field. For example, page 3 fails with pagePosition at 3, so it returns to 2. A
                // failed first page leaves the list, its visibility and the field unchanged, with
                // no toast.
                if (pagePosition != PAGE_SIZE_INIT && GameGiftFragment.this.pagePosition == pagePosition) {
                    GameGiftFragment.this.pagePosition--;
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
        // The next page is requested only if the pages so far fall short of total. With 20 per
        // page and total 45: from page 0, 20 < 45 gives page 1; from page 1, 40 < 45 gives page 2;
        // from page 2, 60 is not below 45, so nothing loads and false is returned.
        if ((((pagePosition + 1) * pageSize) < total)) {
            pagePosition ++;
            loadGiftList(pageSize, pagePosition);
            hasMore = true;
        }
        return hasMore;
    }

    /**
     * Click value 2 means a code can be claimed and value 3 opens the gift's details; any other
     * value does nothing.
     */
    @Subscribe
    public void onItemClick(final GiftItem info) {
        if ( info != null && info.getClick() == 2){


            // Without a login, only the login dialog opens; the claim is not made afterwards from
            // here.
            if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()){
                start(LoginDialogFragment.class, getFragmentManager());
            }else {

                call(new GetGiftCode(info.getGiftId()), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        // Result code 0 shows the server's message. Codes 1 and 2 open
                        // GameGiftGetDialog with the gift's info bundle, the body as "gift_code"
                        // and "gift_get" set to the same digit, which the dialog shows as a new
                        // claim or an earlier one. Other codes do nothing.
                        if (actionEntity.getCode() == 0) {
                            Toast.makeText(getActivity(),actionEntity.getMessage(),Toast.LENGTH_SHORT).show();
                        } else if (actionEntity.getCode() == 1){
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get","1");
                            bundle.putString("gift_code",(String)actionEntity.body());
                            start(GameGiftGetDialog.class, getFragmentManager(), bundle);
                        } else if(actionEntity.getCode() == 2){
                            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                            bundle.putString("gift_get","2");
                            bundle.putString("gift_code",(String)actionEntity.body());
                            start(GameGiftGetDialog.class, getFragmentManager(), bundle);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Toast.makeText(getActivity(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }else if (info != null && info.getClick() == 3){
            // 跳转
            start(getActivity(), GiftInfoFragment.class, BundleProvider.GIFT_INFO.build(info));
        }
    }
}
