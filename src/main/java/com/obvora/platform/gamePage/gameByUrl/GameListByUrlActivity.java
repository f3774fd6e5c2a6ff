/*
 * Shows a vertical list of games fetched from a URL, with the title shown in the header;
 * startWithUrl passes both as extras. onCreate reads url and title from saved state or, failing
 * that, from the launch extras. It then creates a DataSource for the url through DataSourceFactory
 * and starts a refresh. Pull-to-refresh calls refreshList, and coming to rest at the last item
 * calls loadMore unless the loader reports the end. LoadCallback moves the loader's list into the
 * adapter and controls the loading view.
 */
package com.obvora.platform.gamePage.gameByUrl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.common.GameListAdapter;
import com.obvora.platform.data.DataSource;
import com.obvora.platform.data.DataSourceFactory;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.view.LoadingView;

public class GameListByUrlActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	/**
	 * Both keys are shared by startWithUrl, onSaveInstanceState and restoreState.
	 */
	public static final String URL_KEY="URL";
	public static final String TITLE_KEY="TITLE_KEY";
	private String url;
	private RecyclerView recyclerView;
	private SwipeRefreshLayout refreshLayout;
	private LinearLayoutManager layoutManager;

	private TextView titleView;
	private GameListAdapter adapter;
	private DataSource loader;
	private LoadCallback loadCallback;
	private ScrollLoadListener scrollListener;


	private String title;
	private LoadingView loadingView;
	private ViewGroup loadingContainer;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recyclerview);
		// Saved state takes priority over the launch extras.
		if(savedInstanceState!=null){
			restoreState(savedInstanceState);
		}else{
			restoreState(getIntent().getExtras());
		}

		// findViews runs after restoring so the title is known; the loading view exists before
		// loadList, whose refreshList shows it.
		findViews();
		initLoadingView();
		loadList();

	}

	private void initLoadingView() {
		loadingContainer=(ViewGroup) findViewById(R.id.loadingview);
		loadingView=new LoadingView(getLayoutInflater());
		loadingView.attachTo(loadingContainer);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The title is saved only together with a non-empty url.
		if(url!=null && !StringUtils.isEmpty(url)){
		outState.putString(URL_KEY,url);
		outState.putString(TITLE_KEY,title);
		}
	}

	protected void restoreState(Bundle savedInstanceState){
		if(savedInstanceState!=null){
		url=savedInstanceState.getString(URL_KEY);
		title=savedInstanceState.getString(TITLE_KEY);
		}
	}
	private void loadList(){
		// The factory picks the data source from the url; load receives the callback, and
		// refreshList then shows the loading view and calls refresh.
		loader=DataSourceFactory.getInstance().createDataSource(url);
		loadCallback=new LoadCallback();
		loader.load(loadCallback);
		refreshList();
	}

	private void findViews(){
		findViewById(R.id.back).setOnClickListener(this);
		titleView=(TextView)findViewById(R.id.title);
		recyclerView=(RecyclerView)findViewById(R.id.recyclerview);
		refreshLayout= (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.tab_theme_color);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		adapter=new GameListAdapter(this);

		scrollListener=new ScrollLoadListener();
		recyclerView.setOnScrollListener(scrollListener);
		recyclerView.setAdapter(adapter);
		// This activity is the pull-to-refresh listener, and onRefresh routes into refreshList.
		refreshLayout.setOnRefreshListener(this);
		//在此初始化标题
		titleView.setText(title);
	}

	public static void startWithUrl(Context context,String url,String title){
		Intent intent=new Intent(context,GameListByUrlActivity.class);
		Bundle b=new Bundle();
		b.putString(URL_KEY,url);
		b.putString(TITLE_KEY,title);
		intent.putExtras(b);
		context.startActivity(intent);
	}
	
	/**
	 * Shows the loading view on every refresh, including pull-to-refresh.
	 */
	final void refreshList() {
		loadingView.show();
		loader.refresh();
	}

	private void loadMore(){
		loadingView.show();
		loader.loadMore();
	}

	@Override
	public void onRefresh() {
		refreshList();
		
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; it closes the activity.
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		}
	}
	
	class ScrollLoadListener extends RecyclerView.OnScrollListener{
		

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// More is requested only once scrolling has come to rest and the last visible position
			// + 1 equals the item count. A negative position is excluded. When the loader reports the
			// end, a toast is shown instead of loading more.
			if (layoutManager.findLastVisibleItemPosition() >= 0 &&newState == RecyclerView.SCROLL_STATE_IDLE
					&&layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
				if(loader.isEnd()){
					ToastUtil.showToast(GameListByUrlActivity.this, getResources().getString(R.string.simple_dropdown_tip));
				}else{
					loadMore();
				}
			}	
		}

	}
	
	class LoadCallback extends DataSource.DataCallback{

		@Override
		public void onSuccess() {
				// The whole current list from the loader is handed to the adapter with setData,
				// and both the spinner and the loading view are cleared.
				refreshLayout.setRefreshing(false);
				adapter.setData(loader.getList());
				loadingView.hide();
		}
		@Override
		public void onError(ErrorMessages.ErrorCode statusCode,String errorMessage) {
			ToastUtil.showToast(GameListByUrlActivity.this, ErrorMessages.getMessage(statusCode.name()));
			refreshLayout.setRefreshing(false);
			// If items are already shown, the loading view is hidden so the list stays visible;
			// with an empty list it stays up and gets an EmptyRetryListener built with this
			// activity.
			if(!loader.getList().isEmpty()){
				loadingView.hide();
			}else{
				loadingView.setRetryListener(new EmptyRetryListener(GameListByUrlActivity.this));
			}
		}
	}
	
	
	
	

	
}
