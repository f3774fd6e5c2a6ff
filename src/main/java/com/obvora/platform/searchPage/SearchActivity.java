/*
 * Drives a search screen. The user picks a type (game or player) from a popup list and types a
 * query, then SearchPresenter runs the search and reports back through the Callback methods. At
 * startup the presenter is asked for SEARCH_TIP results, which fill the adapter's tip list.
 * Scrolling to the last result asks the presenter for more, and pull-to-refresh asks it to
 * refresh. The pendingRequests set links onBegin to the success and error callbacks, so the
 * loading view stays up while any request type is outstanding and is hidden or switched to an
 * error view once none is.
 */
package com.obvora.platform.searchPage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.bean.SearchTypeItem;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.view.LoadingView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, SearchPresenter.Callback {

	public LinearLayoutManager layoutManager;
	public RecyclerView mRecyclerView;

	private Button backButton;
	private Button searchButton;
	Button clearButton;
	TextView typeSpinner;
	private ListView spinnerListView;
	private ResultAdapter resultAdapter;
	private EditText searchEditText;
	public LoadingView loadingView;
	public ViewGroup loadinglayout;
	SearchPresenter presenter;
	public SwipeRefreshLayout mRefreshLayout;
	private ViewGroup spinnerLayout;
	private ViewGroup contentLayout;
	public PopupWindow popWindow;

	/**
	 * Choices offered in the popup list, filled by initSpinnerData. getCurrentTypName looks names
	 * up here, so a SearchType that was never added gives a null name.
	 */
	ArrayList<SearchTypeItem> typeList = new ArrayList<SearchTypeItem>();

	//默认用户搜索
	SearchType searchType = SearchType.SEARCH_USER;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		contentLayout=(ViewGroup)findViewById(R.id.search_contentlayout);
		// initViews runs last because it creates the presenter and fires the first search, whose
		// callbacks use loadingView.
		initLoadingView();
		initSpinnerData();
		initSpinnerView();
		initViews();
	}

	private void initLoadingView(){
		loadinglayout=(ViewGroup)findViewById(R.id.loadingview);
		loadingView=new LoadingView(getLayoutInflater());
		loadingView.attach(loadinglayout);
	}

	private void initSpinnerData() {
		typeList.add(new SearchTypeItem("游戏 ", SearchType.SEARCH_GAME, R.drawable.spinner_game));
		typeList.add(new SearchTypeItem("玩家", SearchType.SEARCH_USER, R.drawable.spinner_player));
	}

	private void initSpinnerView() {
		// Inflated with no parent and kept as the popup's content; the adapter receives the
		// activity and the item listener receives both, so choosing an item is handled by those
		// classes.
		spinnerLayout=(ViewGroup)getLayoutInflater().inflate(R.layout.custom_spinner_layout, null);
		spinnerListView = (ListView) spinnerLayout.findViewById(R.id.spinner_listview);

		SpinnerAdapter adapter = new SpinnerAdapter(this);
		spinnerListView.setAdapter(adapter);
		spinnerListView.setOnItemClickListener(new SpinnerItemClickListener(this, adapter));
	}

	/**
	 * Types of requests that have begun but not yet reported. Because it is a set, two overlapping
	 * requests of one type count once and the first reply clears it. For example, with SEARCH_TIP
	 * and SEARCH_USER in flight, the set still holds SEARCH_USER after the tip reply, so the
	 * loading view stays up.
	 */
	private Set<SearchType> pendingRequests = new HashSet<SearchType>();

	/**
	 * Builds the popup once and reuses it on later taps; it is focusable so it takes touches while
	 * open, and it is shown 5 px below the anchor view.
	 */
	public void showSpinnerPopWindow(Context context, View v) {
		//程序的xml有了，现在我们就实例化PopupWindow
		if (popWindow == null) {
			popWindow = new PopupWindow(spinnerLayout,  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
			popWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
			popWindow.setTouchable(true); //设置popupwindow可点击
			popWindow.setOutsideTouchable(true); //设置popupwindow外部可点击
		}

		//设置popupwindow的位置，在条目下方
		popWindow.showAsDropDown(v, 0, 5);
	}

	private void initRecyclerView() {
		mRecyclerView = (RecyclerView) findViewById(R.id.vertical_recyclerview);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);

		resultAdapter = new ResultAdapter(this);
		// mRefreshLayout must already be set when this runs, which initViews ensures by finding it
		// before calling initRecyclerView.
		mRefreshLayout.setOnRefreshListener(this);
		mRecyclerView.setAdapter(resultAdapter);
		mRecyclerView.setOnScrollListener(new ScrollListener());

		// The presenter exists only from here on, so onClick and the scroll listener depend on
		// initRecyclerView having run; the first request asks for SEARCH_TIP with a null query.
		presenter = new SearchPresenter();
		presenter.setCallback(this);

		presenter.search(SearchType.SEARCH_TIP, null);
	}

	class ScrollListener extends RecyclerView.OnScrollListener{
		@Override
		public void onScrolled(RecyclerView recyclerView,  int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

		}

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// findLastVisibleItemPosition is -1 when nothing is laid out, so empty lists are
			// skipped. More is loaded only once scrolling stops with the last item visible: with
			// 20 items, last visible position 19 gives 19 + 1 == 20. Tip lists never page, and
			// when the presenter has no more, a toast replaces the request.
			if (layoutManager.findLastVisibleItemPosition() >= 0 && (newState == RecyclerView.SCROLL_STATE_IDLE)) {
				if (layoutManager.findLastVisibleItemPosition() + 1 == resultAdapter.getItemCount() && presenter.getCurrentType() != SearchType.SEARCH_TIP) {
					if (presenter.hasNoMore()) {
						Toast.makeText(SearchActivity.this, getResources().getString(R.string.simple_dropdown_tip), Toast.LENGTH_LONG).show();
					} else {
						presenter.loadMore();
					}
					Logger.debug("onScrollStateChanged0");
				}
			}
		}
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back);
		searchButton = (Button) findViewById(R.id.btn_search);
		clearButton = (Button) findViewById(R.id.btn_clear_editcontent);
		typeSpinner = (TextView) findViewById(R.id.search_typ_spinner);
		searchEditText = (EditText) findViewById(R.id.search_edit);
		//下拉刷新布局
		mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		mRefreshLayout.setColorScheme(R.color.tab_theme_color);

		initRecyclerView();

		searchEditText.addTextChangedListener(new SearchTextWatcher(this));

		// Shows the default type's name, which depends on initSpinnerData having filled typeList
		// first.
		typeSpinner.setText(getCurrentTypName());

		typeSpinner.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}

	/**
	 * Linear scan matching each item's type against searchType; returns null when no item matches.
	 */
	public String getCurrentTypName() {
		for (int i = 0; i < typeList.size(); i++) {
			if (typeList.get(i).getType() == searchType) {
				return typeList.get(i).getName();
			}
		}
		return null;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, SearchActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_search:
				//校验查询的字符
				if (StringUtils.isEmpty(searchEditText.getText().toString().replaceAll(" ",""))) {
					Toast.makeText(this, "请输入要查询的内容", Toast.LENGTH_SHORT).show();
				} else {
					presenter.search(searchType, searchEditText.getText().toString());
				}
				break;
			case R.id.search_typ_spinner:
				showSpinnerPopWindow(this, typeSpinner);
				break;
			case R.id.btn_clear_editcontent:
				searchEditText.setText("");
				break;
			case R.id.back:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSearchSuccess(ArrayList<Object> resultsAry, SearchType type) {
		// An empty list still replaces the adapter's results, clearing old rows while the toast
		// names the searched type; types other than game and user get the default message.
		if (resultsAry.isEmpty()) {
			int tipRes;
			switch (type) {
				case SEARCH_GAME:
					tipRes = R.string.notfind_game;
					break;
				case SEARCH_USER:
					tipRes = R.string.notfind_user;
					break;
				default:
					tipRes = R.string.notfind_default;
					break;
			}
			ToastUtil.show(this, tipRes);
		}
		resultAdapter.setSearchResults(resultsAry);
		// Each callback removes its type and stops the refresh spinner, but touches the loading
		// view only once no request is left.
		pendingRequests.remove(type);
		mRefreshLayout.setRefreshing(false);
		if (pendingRequests.isEmpty()) {
			loadingView.hide();
		}
	}

	@Override
	public void onTipSuccess(ArrayList<GameInfo> resultsAry, SearchType type) {
		resultAdapter.setTipList(resultsAry);
		pendingRequests.remove(type);
		mRefreshLayout.setRefreshing(false);
		if (pendingRequests.isEmpty()) {
			loadingView.hide();
		}
	}

	@Override
	public void onError(String message, SearchType type) {
		ToastUtil.show(this, message);
		pendingRequests.remove(type);
		mRefreshLayout.setRefreshing(false);
		if (pendingRequests.isEmpty()) {
			// The error view replaces loading only when no other request is pending; RetryListener
			// is given this activity.
			loadingView.showError(new RetryListener(this));
		}
	}

	@Override
	public void onBegin(SearchType type) {
		// The set is never empty right after add, so each begin shows the loading view.
		pendingRequests.add(type);
		if (!pendingRequests.isEmpty()) {
			loadingView.showLoading();
		}
	}

	@Override
	public void onRefresh() {
		// Refresh is delegated to the presenter; the spinner is stopped by whichever callback
		// reports next.
		presenter.refresh();
	}

}
