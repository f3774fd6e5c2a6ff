/*
 * Shows one game type's game list with pull-to-refresh and loading more at the end of the list.
 * The GameTyp travels in the fragment arguments. onCreateView creates a GameListDataLoader for it,
 * wires the views and starts loading. The loader calls back through GameListDataListener, and each
 * LoadState is added to loadingStates on start and removed on success or error. The refresh
 * spinner is shown while any state is pending and cleared once none are. Refresh results replace
 * the adapter data, and load-more results are appended.
 */
package com.obvora.platform.gamePage.gameCenterPager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.platform.R;
import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.common.GameListAdapter;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.ToastUtil;

import java.util.EnumSet;

public class BaseGameFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,GameListDataLoader.GameListDataListener{
	
    public GameTyp gameType;
    private GameListDataLoader loader;
	/**
	 * In-flight loads; being an EnumSet, starting the same state twice still counts once.
	 */
	private EnumSet<LoadState> loadingStates;
	public GameListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    public View rootView;

	public String title="BaseGameFragment";
    /**
     * The type goes into the arguments under "GAMETYP" so a recreated fragment gets it back in
     * onCreate; title is set here as well.
     */
    public static BaseGameFragment newInstance(GameTyp typ){
        BaseGameFragment fragment =new BaseGameFragment();
        fragment.title=typ.getName();
        Bundle bundle=new Bundle();
        bundle.putParcelable("GAMETYP", typ);
        fragment.setArguments(bundle);
        return  fragment;
    }



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Requires arguments holding "GAMETYP", as newInstance provides.
        gameType=getArguments().getParcelable("GAMETYP");
        title=gameType.getName();

		Logger.log(title + "onCreate");
	}

    @Override
    public String getTitle() {
        // No page title is given; the tab label comes from getTabTitle.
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
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recyclerview_layout,container, false);
		
		// The loader must exist before initViews installs listeners that use it, and load runs
		// last because its callbacks touch the adapter and refreshLayout.
		initLoader();
        initViews();
        loader.load();
		Logger.log(title+"onCreateView");
		return rootView;
	}
	
	private void initLoader(){
		
		// A fresh empty set for each view creation.
		loadingStates=EnumSet.noneOf(LoadState.class);
		loader=new GameListDataLoader(gameType);
		loader.setListener(this);
	}

    private void initViews() {
        recyclerView=(RecyclerView)rootView.findViewById(R.id.vertical_recyclerview);
        refreshLayout= (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorScheme(R.color.tab_theme_color);
        layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new GameListAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new ScrollLoadListener());
        refreshLayout.setOnRefreshListener(this);

    }

	@Override
	public void onDestroyView() {
		Logger.log(title+"onDestroyView");
		super.onDestroyView();

	}

    public CharSequence getTabTitle() {
        return title;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

	public void hideLoading(){
		// Acts only once nothing is pending; if two different load states are running, the first
		// to finish leaves the spinner on until the second ends.
		if(loadingStates.isEmpty()){
			refreshLayout.setRefreshing(false);
			refreshLayout.setEnabled(true);
		}
	}
	
	public void showLoading(){
		if(!loadingStates.isEmpty()){
			refreshLayout.setRefreshing(true);
			// Disabled while loading, so a pull cannot start another refresh during a load.
			refreshLayout.setEnabled(false);
		}
	}



    class ScrollLoadListener extends RecyclerView.OnScrollListener {


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Fires only at rest with the last item visible; a position of -1 (nothing laid out)
            // is excluded.
            if (layoutManager.findLastVisibleItemPosition() >= 0 &&newState == RecyclerView.SCROLL_STATE_IDLE
                    &&layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                // The end is checked on the load-more source, and a toast replaces the request
                // once it is reached.
                if(loader.getLoadMoreSource().isEnd()){
                    ToastUtil.showToast(activity, R.string.dropdown_tip);
                }else{
                    loader.loadMore();
                }
            }
        }

    }


	@Override
	public void onRefresh() {
		loader.refresh();
	}



	@Override
	public void onRefreshSuccess(LoadState type) {
		loadingStates.remove(type);
		// Replaces the list with the refresh source's items.
		adapter.setData(loader.getRefreshSource().getList());
		hideLoading();
	}

	@Override
	public void onLoadMoreSuccess(LoadState type) {
		loadingStates.remove(type);
		// Adds the load-more source's items after the existing ones.
		adapter.appendData(loader.getLoadMoreSource().getList());
		hideLoading();
	}

	@Override
	public void onError(String errorMsg, LoadState type) {
		// An error only clears its state; no message is shown.
		loadingStates.remove(type);
		hideLoading();
	}

	@Override
	public void onLoadStart(LoadState type) {
		loadingStates.add(type);
		showLoading();
	}
}
