/*
 * Shows the hall page: a vertical pull-to-refresh game list fed by a HallPresenter, an EggView for
 * the game-type section with a retry action, and a scroll-to-top button. onCreateView inflates the
 * layout, wires the views and adapter, then calls loadData, which makes a new presenter with this
 * fragment as its callback. The presenter reports progress through onBegin, onError and onSuccess,
 * which cast the event to LoadType and route it to the matching dispatch method. The loadingTypes
 * set shared by these handlers keeps the refresh spinner up until every list load has ended, and
 * gameTypes survives recreation through the saved-state bundle.
 */
package com.obvora.platform.hallPage;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.bean.GameBean;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.util.Logger;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.EggView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class HallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, HallDataSource {

    public RecyclerView recyclerView;
    public HallAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public EggView gameTypeView;
    public LoadClickListener loadClickListener;
    public  Button scrollToTopButton;
    private View rootView;
    private HallPresenter hallPresenter;
    /**
     * Load types still running. RECOMMON and NEARBY are added on begin and removed on success or
     * error, and the spinner is cleared only when the set is empty again.
     */
    private EnumSet<LoadType> loadingTypes = EnumSet.noneOf(LoadType.class);
    /**
     * Written to the saved-state bundle under "GAMEORTYP" and read back from it in onCreate when
     * the fragment is recreated.
     */
    public  ArrayList<Parcelable> gameTypes = new ArrayList<>();
    public ArrayList<GameBean> gameList = new ArrayList<GameBean>();

    @Override
    public void onBegin(Enum eventType) {
        // The cast means the presenter must report LoadType values; any other enum would throw
        // ClassCastException here.
        dispatchBegin((LoadType) eventType);
    }

    @Override
    public void onError(String message, Enum eventType) {
        dispatchError(message, (LoadType) eventType);
    }

    @Override
    public void onSuccess(Enum eventType) {
        dispatchSuccess((LoadType) eventType);
    }

    @Override
    public void onCreate(Bundle saved) {
        Logger.debug("HallFragment", "onCreate");
        super.onCreate(saved);
        // A non-null bundle means the fragment is being recreated, so the list saved by
        // onSaveInstanceState is restored before any view exists.
        if (saved != null)
            restoreGameTypes(saved);
    }


    protected void restoreGameTypes(Bundle saved) {
        if (saved != null)
            gameTypes = saved.getParcelableArrayList("GAMEORTYP");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.debug("HallFragment", "onCreateView");
        rootView = inflater.inflate(R.layout.fragment_hall, container, false);
        // The order matters: createViews needs rootView, setupAdapter needs the refreshLayout and
        // recyclerView found by initViews, and loadData runs last so presenter callbacks find the
        // adapter and refresh layout ready.
        createViews(inflater);
        initViews();
        setupAdapter();
        loadData();
        return rootView;

    }

    private void createViews(LayoutInflater inflater) {
        gameTypeView = new EggView(inflater, (ViewGroup) rootView);
        loadClickListener = new LoadClickListener();
    }

    public void loadData(){
        // Each call builds a new presenter, so a retry from LoadClickListener replaces the earlier
        // one, and onRefresh then reloads through the newest instance.
        hallPresenter = new HallPresenter();
        hallPresenter.setCallback(this);
        hallPresenter.load();
    }

    @Override
    public void onSaveInstanceState(Bundle saved) {
        super.onSaveInstanceState(saved);
        saved.putParcelableArrayList("GAMEORTYP", gameTypes);
    }

    private void setupAdapter() {
        // activity is set in BaseFragment.onCreate, which runs before onCreateView.
        adapter = new HallAdapter(activity);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        refreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.refresh_layout);
        refreshLayout.setColorScheme(R.color.tab_theme_color);


        scrollToTopButton = (Button)rootView.findViewById(R.id.btn_scrolltotop);
        scrollToTopButton.setOnClickListener(this);


        recyclerView = (RecyclerView)rootView
                .findViewById(R.id.gamebygroup_recyclerview);
        layoutManager = new LinearLayoutManager(activity);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


           recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerScrollListener());

    }


    @Override
    public String getTitle() {
        // BaseFragment.initPresenter passes this null title and the false login flag below to the
        // TitleBar when one has been set.
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.debug("HallFragment", "onDestroyView");
    }

    @Override
    public void onRefresh() {
        // hallPresenter exists only once loadData has run from onCreateView.
        hallPresenter.load();
        adapter.refresh();
    }


    /**
     * Success of either list load puts that list from the presenter into the adapter and may end
     * the spinner; a finished game-type load hides the EggView.
     */
    public void dispatchSuccess(LoadType loadType) {
        switch (loadType) {
            case RECOMMON:
                finishRecommendLoading(loadType);
                break;
            case NEARBY:
                finishNearbyLoading(loadType);
                break;
            case GAMETYPLIST:
                hideGameTypes();
                break;

            default:
                break;
        }

    }

    /**
     * Errors end list loads the same way as success so the spinner does not stay up, turn the
     * game-type view into a retry prompt, and toast the message for every type, including ones not
     * listed in the switch.
     */
    public void dispatchError(String message, LoadType loadType) {
        switch (loadType) {
            case RECOMMON:
                finishRecommendLoading(loadType);
                break;

            case NEARBY:
                finishNearbyLoading(loadType);
                break;
            case GAMETYPLIST:
                showGameTypes();
                break;
            default:
                break;
        }
        showToast(message);
    }

    public void dispatchBegin(LoadType loadType) {
        switch (loadType) {
            case RECOMMON:
                showRecommendLoading(loadType);
                break;
            case NEARBY:
                showNearbyLoading(loadType);
                break;
            case GAMETYPLIST:
                // Game-type loads show their own loading state in the EggView and are not tracked
                // in loadingTypes.
                gameTypeView.showLoading();
                break;
            default:
                break;
        }

    }

    private void showRecommendLoading(LoadType loadType) {
        loadingTypes.add(loadType);
        if (!loadingTypes.isEmpty()) {
            refreshLayout.setRefreshing(true);
            // Pull-to-refresh is disabled while loading so a second pull cannot start overlapping
            // loads.
            refreshLayout.setEnabled(false);
        }
    }

    private void showNearbyLoading(LoadType loadType) {
        loadingTypes.add(loadType);
        if (!loadingTypes.isEmpty()) {
            refreshLayout.setRefreshing(true);
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Example: begin RECOMMON and begin NEARBY leave the set as {RECOMMON, NEARBY}; when RECOMMON
     * finishes the set is {NEARBY} and the spinner stays; when NEARBY finishes the set is empty,
     * so refresh is enabled again and the spinner stops.
     */
    private void finishRecommendLoading(LoadType loadType) {
        loadingTypes.remove(loadType);
        // The adapter's data is replaced with the recommend list; the raw List cast bypasses
        // generic type checks on the returned list.
        adapter.setData((List) hallPresenter.getRecommendGames());
        if (loadingTypes.isEmpty()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    private void finishNearbyLoading(LoadType loadType) {
        loadingTypes.remove(loadType);
        adapter.setData(hallPresenter.getNearbyGames());
        if (loadingTypes.isEmpty()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    private void hideGameTypes() {
        gameTypeView.hide();
    }

    private void showGameTypes() {
        gameTypeView.showRetry(loadClickListener);
    }
    public void showToast(String promptMesage) {
        Toast.makeText(activity, promptMesage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_scrolltotop:
                // The button is hidden at once; the scroll listener would also hide it once item 0
                // is the first visible item.
                scrollToTopButton.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Retry handler given to the EggView on a game-type error: it refreshes the adapter and
     * restarts every load through a new presenter.
     */
    class LoadClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            adapter.refresh();
            loadData();
        }

    }
    class RecyclerScrollListener extends RecyclerView.OnScrollListener{
            @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The button appears whenever the first visible item is not the top one, and goes away
            // once the list is back at index 0.
            if (layoutManager.findFirstVisibleItemPosition() != 0){
                scrollToTopButton.setVisibility(View.VISIBLE);
            }else {
                scrollToTopButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            super.onScrollStateChanged(view, newState);

        }
    }




}
