/*
 * Shows the personal gift-pack list in a vertical list with pull-to-refresh, a loading view and
 * paging on scroll. It registers with the shared BagManager singleton, starts loadPersonalBags,
 * and maps the manager's callbacks to handleBegin, handleSuccess and handleError, acting only on
 * PERSONALBAG events. It also registers userListener with UserManager for login changes, and
 * onDestroy undoes both registrations.
 */
package com.obvora.platform.bagPage.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.platform.R;
import com.obvora.platform.bagPage.adapter.PersonalBagAdapter;
import com.obvora.platform.bagPage.manager.BagManager;
import com.obvora.platform.bagPage.event.BagEvent;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.LoadingView;
import com.obvora.user.listener.LoginListener;
import com.obvora.user.manager.UserManager;

public class PersonalBagFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HallDataSource {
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


    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    PersonalBagAdapter adapter;
    BagManager bagManager;
    private LoadingView loadingView;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built before the loading view here, and initBagManager still runs after both
        // so the callbacks find everything in place.
        rootView = inflater.inflate(R.layout.fragment_recyclerview_layout, container, false);
        initViews();
        initLoadingView();
        initBagManager();
        // userListener is a field initializer, so it already exists when onCreateView registers
        // it.
        UserManager.getInstance().addLoginListener(userListener);
        return rootView;
    }

    private void initLoadingView() {
        loadingView = new LoadingView(activity.getLayoutInflater());
        loadingView.attachTo(((ViewGroup) rootView));
    }

    private void initBagManager() {
        bagManager = BagManager.getInstance();
        bagManager.addListener(this);
        bagManager.loadPersonalBags();
    }

    private void initViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.vertical_recyclerview);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorScheme(R.color.tab_theme_color);
        adapter = new PersonalBagAdapter(activity);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PersonalLoadMoreListener());
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are removed so that neither the user manager nor the bag manager reaches
        // this fragment after it is destroyed.
        UserManager.getInstance().removeLoginListener(userListener);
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
        return R.string.fragmenttitle_personalbag;
    }

    /**
     * Pull-to-refresh calls the same loadPersonalBags used at start-up.
     */
    @Override
    public void onRefresh() {

        bagManager.loadPersonalBags();

    }

    class PersonalLoadMoreListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        /**
         * The condition needs idle scrolling with the final adapter position visible. With 5
         * items, a last visible position of 4 triggers it. An empty list does not, because its -1
         * fails the >= 0 check even though -1 + 1 equals the count of 0.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once scrolling stops on the last item, load the next page or tell that there is none.
            if (layoutManager.findLastVisibleItemPosition() >= 0 && (newState == RecyclerView.SCROLL_STATE_IDLE)
                    && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                // On the last page only a toast is shown and no request is sent.
                if (bagManager.getPersonalBagPage().isLastPage()) {
                    ToastUtil.showToast(activity, R.string.simple_dropdown_tip);
                } else {
                    bagManager.loadMorePersonalBags();
                }
            }
        }
    }

    /**
     * Events other than PERSONALBAG, such as shop list or exchange events from the shared manager,
     * are ignored here.
     */
    public void handleSuccess(BagEvent type) {
        switch (type) {
            case PERSONALBAG: {
                loadingView.hide();
                // Replaces the adapter contents with the manager's current personal page items,
                // then ends the spinner so swiping can start another refresh.
                adapter.setData(bagManager.getPersonalBagPage().getItems());
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                break;
            }
        }
    }

    public void handleError(String error, BagEvent type) {
        // Unlike the shop page, the error text is not toasted; only the list state changes.
        switch (type) {
            case PERSONALBAG: {
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                // Items already loaded stay visible after a failed load; only an empty list
                // switches the loading view to a retry prompt using PersonalEmptyRetryListener.
                if (bagManager.getPersonalBagPage().getItems().isEmpty()) {
                    loadingView.showRetry(new PersonalEmptyRetryListener(this));
                } else {
                    loadingView.hide();
                    adapter.setData(bagManager.getPersonalBagPage().getItems());
                }
                break;
            }
        }
    }

    public void handleBegin(BagEvent type) {
        switch (type) {
            case PERSONALBAG: {
                // Swiping is disabled while a load runs so a pull cannot start a second one;
                // handleSuccess and handleError enable it again.
                refreshLayout.setRefreshing(true);
                refreshLayout.setEnabled(false);
                break;
            }
        }
    }
    /**
     * Created along with this fragment, so it exists before onCreateView registers it and
     * onDestroy removes it.
     */
    private LoginListener userListener = new PersonalUserChangedListener(this);

}
