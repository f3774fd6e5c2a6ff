/*
 * Hosts the points-exchange list: it builds the layout, the GoodListRecyclerViewAdapter and a
 * ShopDataLoader that starts loading the goods list at once. The loader reports through the
 * generic begin, success and error callbacks, which are narrowed to ShopTask and tracked in
 * pendingTasks. While any task is pending, the loading view shows and pull-to-refresh is locked;
 * once the set empties, the status view hides and refresh is allowed again. A GOODLIST success
 * hands parsed goods to the adapter, and a SERVERTIME success hands it the server clock.
 * User-session events rebuild the goods list request with the current credentials.
 */
package com.obvora.platform.shopPage.shopList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.common.state.LoginState;
import com.obvora.platform.R;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.event.Event;
import com.obvora.platform.event.EventListener;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.shopPage.lbzipage.LBZDetailActivity;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.EggView;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.activity.UserManagerActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.manager.UserSession;
import com.obvora.user.model.User;

import java.util.EnumSet;

/**
 * 
 * 积分兑换模块
 */
public class ShopListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, HallDataSource, EventListener {

	/**
	 * An EnumSet holds each task at most once, so a task that begins twice is cleared by a single
	 * success or error.
	 */
	private EnumSet<ShopTask> pendingTasks = EnumSet.noneOf(ShopTask.class);

	public SwipeRefreshLayout refreshLayout;

	private RecyclerView recyclerView;
	private GoodListRecyclerViewAdapter adapter;
	private EggView statusView;
	ShopDataLoader dataLoader;
	private View rootView;

	/**
	 * These casts assume the loader only reports ShopTask values; any other enum would throw
	 * ClassCastException.
	 */
	@Override
	public void onBegin(Enum task) {
		onTaskBegin((ShopTask) task);
	}

	@Override
	public void onError(String error, Enum task) {
		onTaskError(error, (ShopTask) task);
	}

	@Override
	public void onSuccess(Enum task) {
		onTaskSuccess((ShopTask) task);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("ShopFragment onCreate");
		/**
		 * 注册监听器
		 */
		UserSession.getInstance().addListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug("ShopFragment onDestroy");
		UserSession.getInstance().removeListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.info("ShopFragment", "onCreateView");
		/**
		 * 页面初始化显示
		 */
		rootView = inflater.inflate(R.layout.fragment_shoplist, container, false);
		initStatusView(inflater);// 初始化加载和错误布局
		initRecyclerView();
		initAdapter();
		initDataLoader();
		return rootView;
	}

	private void initDataLoader() {
		dataLoader = new ShopDataLoader();
		dataLoader.setListener(this);
		dataLoader.load(buildGoodsListUrl());
	}

	/**
	 * 构建商品列表的请求地址
	 */
	final String buildGoodsListUrl() {
		User user = UserManager.getInstance().getUser();
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://www.platform.example/csp/mall/goodsList.json?");
		String userid;
		String token;
		// When no user is logged in, both userId and token are sent as a single space.
		if (user != null) {
			userid = user.userId;
			token = user.token;
		} else {
			userid = " ";
			token = " ";
		}
		builder.addParam("userId", userid);
		builder.addParam("token", token);
		return builder.build();
	}

	/**
	 * 初始化加载和错误布局
	 */
	private void initStatusView(LayoutInflater inflater) {
		statusView = new EggView(inflater, (ViewGroup) rootView);
	}

	/**
	 * 初始化兑换列表数据
	 */
	private void initAdapter() {
		// 商品列表的适配器
		adapter = new GoodListRecyclerViewAdapter(activity);
		// The adapter puts this listener on its points row, so those taps arrive in onClick's
		// layout_lbzi branch.
		adapter.setItemClickListener(this);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * 商品列表采用线性排列
	 */
	private void initRecyclerView() {
		recyclerView = (RecyclerView) rootView.findViewById(R.id.verticalgood_recyclerview);
		// 初始化下拉列表刷新视图
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.tab_theme_color);// 下拉刷新的进度颜色
		refreshLayout.setOnRefreshListener(this);
		// 设置列表排列方式为单列
		LinearLayoutManager goodlayout = new LinearLayoutManager(activity);
		goodlayout.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(goodlayout);
	}

	/**
	 * 用户变化时刷新列表
	 */
	public void onUserChanged(User newUser) {
		// Returns when no view exists yet; otherwise rebinding lets the points row show the new
		// user's value.
		if (rootView == null) {
			return;
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public String getTitle() {
		return "积分兑换";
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
		Logger.info("ShopFragment", "onDestroyView");
		super.onDestroyView();
		// Stops the adapter's one-second timer so it does not keep firing after the list view is
		// gone.
		adapter.release();
	}

	@Override
	public void onClick(View v) {
		LoginState state = UserManager.getInstance().getLoginState();
		switch (v.getId()) {
		case R.id.layout_personal_info:
			if (state != LoginState.Logined) {
				Intent mLogin = new Intent(getActivity(), LoginActivity.class);
				getActivity().startActivity(mLogin);
			} else {
				Intent useinfo = new Intent(getActivity(), UserManagerActivity.class);
				getActivity().startActivity(useinfo);
			}
			break;
		case R.id.layout_lbzi:
			// 点击弹出积分明细窗口判断在登陆状态还是未登录状态
			// 未登录状态
			if (UserManager.getInstance().getLoginState() != LoginState.Logined) {
				Intent intent = new Intent();
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, LBZDetailActivity.class);
				// Started through the hosting activity with HallActivityCode, so the result goes
				// to the activity rather than to this fragment.
				getActivity().startActivityForResult(intent, HallActivity.HallActivityCode);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onReceiveEvent(Event event, Object param) {
		// Only events from the UserSession singleton count; the adapter check also means
		// onCreateView has run and dataLoader exists.
		if (event == UserSession.getInstance()) {
			User user = UserSession.getInstance().getUser();
			if (adapter != null) {// 当用户发生变化的时候对列表进行更新
				// 重新构建商品列表的链接
				dataLoader.load(buildGoodsListUrl());
			}
			if (rootView != null) {
				onUserChanged(user);
			}
		}
	}

	public void onTaskSuccess(ShopTask task) {
		/**
		 * 从集合中删除任务
		 */
		pendingTasks.remove(task);
		switch (task) {
		case GOODLIST:
			/**
			 * Model层更新处理
			 */
			dataLoader.parseGoods();
			adapter.setGoods(dataLoader.getGoods());
			break;
		case SERVERTIME:
			adapter.updateServerTime(dataLoader.getServerTime());
			break;
		default:
			break;
		}
		/**
		 * 判断任务集合是否为空
		 */
		if (pendingTasks.isEmpty()) {
			statusView.hide();
			refreshLayout.setEnabled(true);
			refreshLayout.setRefreshing(false);
		}
	}

	public void onTaskError(String error, ShopTask task) {
		// A retry view for the failed task appears only when the loader holds no data; otherwise
		// the older list stays visible, and the error toast shows in both cases.
		if (dataLoader.isDataEmpty()) {
			switch (task) {
			case GOODLIST:
				statusView.showRetry(new GoodListRetryListener(this));
				break;
			case SERVERTIME:
				statusView.showRetry(new ServerTimeRetryListener(this));
				break;
			default:
				break;
			}
		} else {
			statusView.hide();
		}
		pendingTasks.remove(task);
		if (pendingTasks.isEmpty()) {
			refreshLayout.setEnabled(true);
			refreshLayout.setRefreshing(false);
		}
		ToastUtil.show(activity, error);
	}

	public void onTaskBegin(ShopTask task) {
		/**
		 * 把任务添加到集合中
		 */
		pendingTasks.add(task);
		/**
		 * 检查集合是否为空
		 */
		if (!pendingTasks.isEmpty()) {
			statusView.showLoading();
			/**
			 * 关闭下拉刷新
			 */
			refreshLayout.setEnabled(false);
			refreshLayout.setRefreshing(true);
		}
	}

	@Override
	public void onRefresh() {
		/**
		 * 开始加载数据
		 */
		dataLoader.reload();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
