/*
 * Shows the shop's gift packs in a vertical list with pull-to-refresh, a loading view and paging
 * on scroll. It registers with the shared BagManager singleton, starts a load, and receives the
 * manager's onBegin, onSuccess and onError callbacks as BagEvent values routed to handleBegin,
 * handleSuccess and handleError. BAGINSHOPLIST events drive the spinner, loading view and adapter
 * contents, while an EXCHANGE success opens a dialog with the exchanged code. The registration is
 * undone in onDestroy.
 */
package com.obvora.platform.bagPage.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.common.widget.dialog.AlertDialogBuilder;
import com.obvora.platform.R;
import com.obvora.platform.bagPage.adapter.BagInShopAdapter;
import com.obvora.platform.bagPage.manager.BagManager;
import com.obvora.platform.bagPage.bean.GameBag;
import com.obvora.platform.bagPage.event.BagEvent;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.LoadingView;

import java.util.List;

public class BagInShopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HallDataSource {

    /**
     * The Enum is cast to BagEvent, so a callback carrying any other enum type throws
     * ClassCastException.
     */
    @Override
    public void onBegin(Enum type) {
        handleBegin(((BagEvent) type));
    }

    @Override
    public void onError(String error, Enum type) {
        handleError(error, (BagEvent) type);
    }

    @Override
    public void onSuccess(Enum type) {
        handleSuccess((BagEvent) type);
    }

    private RecyclerView recyclerView;
    private BagInShopAdapter adapter;
    private LinearLayoutManager layoutManager;
    BagManager bagManager;
    private SwipeRefreshLayout refreshLayout;
    private LoadingView loadingView;
    private View rootView;
    private List<GameBag> gameBags;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initBagManager runs last so that the loading view, refresh layout and adapter the
        // callbacks use already exist when the first load starts.
        rootView = inflater.inflate(R.layout.fragment_recyclerview_layout, container, false);
        initLoadingView();
        initViews();
        initBagManager();
        return rootView;
    }

    private void initLoadingView() {
        loadingView = new LoadingView(activity.getLayoutInflater());
        loadingView.attachTo(((ViewGroup) rootView));
    }

    private void initBagManager() {
        bagManager = BagManager.getInstance();
        bagManager.addListener(this);
        // 加载数据
        bagManager.loadShopBags();
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vertical_recyclerview);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorScheme(R.color.tab_theme_color);
        adapter = new BagInShopAdapter(activity);
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new InShopLoadMoreListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the singleton so it stops calling handlers that use this fragment's
        // views and activity after the fragment is destroyed.
        bagManager.removeListener(this);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getPageType() {
        return R.string.fragmenttitle_gifbaginshop;
    }

    /**
     * Pull-to-refresh uses the same loadShopBags call as start-up; the result comes back through
     * handleSuccess or handleError.
     */
    @Override
    public void onRefresh() {
        bagManager.loadShopBags();
    }

    class InShopLoadMoreListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        /**
         * Fires only when scrolling has stopped and the last adapter position is visible: with 10
         * items, a last visible position of 9 gives 9 + 1 == 10. The >= 0 check matters for an
         * empty list, where findLastVisibleItemPosition returns -1 and -1 + 1 would equal an item
         * count of 0.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once scrolling stops on the last item, load the next page or tell that there is none.
            if (layoutManager.findLastVisibleItemPosition() >= 0 && (newState == RecyclerView.SCROLL_STATE_IDLE)
                    && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                // On the last page only a toast is shown and no request is made.
                if (bagManager.getShopBagPage().isLastPage()) {
                    ToastUtil.showToast(activity, R.string.simple_dropdown_tip);
                } else {
                    bagManager.loadMoreShopBags();
                }
            }
        }
    }


    /**
     * Only BAGINSHOPLIST and EXCHANGE are handled; other BagEvent values from the shared manager,
     * such as PERSONALBAG, fall through the switch and are ignored.
     */
    public void handleSuccess(BagEvent type) {
        switch (type) {
            case BAGINSHOPLIST: {

                // Stops the spinner and re-enables the swiping that handleBegin disabled, then
                // replaces the adapter's data with the manager's current shop page items.
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                loadingView.hide();
                gameBags = bagManager.getShopBagPage().getItems();
                adapter.setData(gameBags);
                break;
            }
            case EXCHANGE: {
                showExchangeDialog();
                break;
            }
        }
    }

    private void showExchangeDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        // The message is a format resource with the exchange result's code substituted into its
        // placeholder.
        builder.setMessage(String.format(activity.getString(R.string.exchange_gamebag_success_tip), bagManager.getExchangeResult().getCode()));
        builder.setNegativeButton(activity.getString(R.string.cancel), new CancelClickListener(this));
        builder.setPositiveButtonImage(R.drawable.btn_dialogcopy_selector, new ExchangeCopyListener(this));
        builder.show();
        ToastUtil.showToast(activity, R.string.exchang_success);
    }

    public void handleError(String error, BagEvent type) {
        // The error text is toasted for every event type, including EXCHANGE failures, before the
        // switch decides what else to do.
        ToastUtil.showToast(activity, error);
        switch (type) {
            case BAGINSHOPLIST: {
                // Items already held stay on screen and the loading view is hidden; with no page
                // or an empty one, the loading view offers a retry instead.
                if (bagManager.getShopBagPage() != null && !bagManager.getShopBagPage().getItems().isEmpty()) {
                    loadingView.hide();
                    adapter.setData(bagManager.getShopBagPage().getItems());
                } else {
                    loadingView.showRetry(new ShopEmptyRetryListener(this));
                }
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                break;
            }
        }
    }


    public void handleBegin(BagEvent type) {
        switch (type) {
            case BAGINSHOPLIST: {
                // Only the list load touches the refresh layout; an EXCHANGE begin changes nothing
                // on screen.
                refreshLayout.setRefreshing(true);
                refreshLayout.setEnabled(false);
                break;
            }
        }
    }
}
