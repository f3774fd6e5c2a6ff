/*
 * Feeds a vertical RecyclerView with a carousel row at position 0, a user-points row at position
 * 1, and then one row per good. Each good row shows a countdown and an exchange button whose state
 * depends on the good's status, its stock, its hour window and the shared exchangeCounts map.
 * updateServerTime records the server clock and the local moment it was received, and gives every
 * good a baseline left time. The constructor starts a one-second Timer, and CountdownHandler
 * recomputes each left time from elapsed local time and then rebinds every row. An exchange goes
 * from a row button through canExchange and a dialog built by setDialogView, and then through the
 * static loader.
 */
package com.obvora.platform.shopPage.shopList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.common.state.LoginState;
import com.obvora.platform.R;
import com.obvora.platform.bean.Good;
import com.obvora.platform.common.AdPicturePagerAdapter;
import com.obvora.platform.data.DataSource;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.ui.PageIndicator;
import com.obvora.platform.listener.ImageLoadListener;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.display.ScreenUtils;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.CustomViewPager;
import com.obvora.user.LoginType;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.activity.UserManagerActivity;
import com.obvora.user.exchange.ui.ExchangeMsgActivity;
import com.obvora.user.manager.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * 商品列表适配器
 * 
 */
public class GoodListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
		implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	/**
	 * Caches the views of one good row so that bindGoodItem can fill them without calling
	 * findViewById again.
	 */
	public static class GoodViewHolder extends RecyclerView.ViewHolder {
		private ImageView goodIcon;
		private Button exchangeButton;
		private Button ruleButton;
		private TextView dayText;
		private TextView hourText;
		private TextView minuteText;
		private TextView secondText;
		private TextView priceText;
		private TextView goodNameText;
		private TextView leftNumText;

		public GoodViewHolder(View goodItemView) {
			super(goodItemView);
			goodIcon = (ImageView) goodItemView.findViewById(R.id.good_icon);
			// 兑换按钮
			exchangeButton = (Button) goodItemView.findViewById(R.id.btn_exchange);
			ruleButton = (Button) goodItemView.findViewById(R.id.btn_rule);
			dayText = (TextView) goodItemView.findViewById(R.id.day);
			hourText = (TextView) goodItemView.findViewById(R.id.hour);
			minuteText = (TextView) goodItemView.findViewById(R.id.min);
			secondText = (TextView) goodItemView.findViewById(R.id.sec);
			priceText = (TextView) goodItemView.findViewById(R.id.price_luobozi);
			goodNameText = (TextView) goodItemView.findViewById(R.id.good_name);
			leftNumText = (TextView) goodItemView.findViewById(R.id.leftnum);
		}
	}

	/**
	 * Inner rather than static because it reads the adapter's context and replaces the adapter's
	 * adPagerAdapter, so each new header holder starts a fresh carousel.
	 */
	public class HeaderViewHolder extends RecyclerView.ViewHolder {
		CustomViewPager viewPager;
		private ViewGroup pageNumContainer;
		PageIndicator pageIndicator;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			viewPager = (CustomViewPager) itemView.findViewById(R.id.header_viewpager);
			float leftRightPadding = context.getResources().getDimension(R.dimen.list_left_right_space);
			// Sizes the carousel at a 2.5:1 ratio inside the side margins; for example a 1080 px
			// screen with a 30 px margin gives (1080 - 60) / 2.5 = 408 px of height.
			int height = (int) ((ScreenUtils.getScreenWidth(context) - leftRightPadding * 2.0F) / 2.5);
			viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			pageNumContainer = (ViewGroup) itemView.findViewById(R.id.page_num);
			adPagerAdapter = new AdPicturePagerAdapter(context, buildHeadUrl());
			viewPager.setAdapter(adPagerAdapter);
			pageIndicator = new PageIndicator(context, pageNumContainer);
			// Keeps the page dots in step with swipes and with the automatic page changes made in
			// bindHeader.
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					pageIndicator.setCurrentPage(position);
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		}
	}

	/**
	 * The changelog button handles its own click; the tap on the points area is handed to the
	 * listener set through setItemClickListener.
	 */
	public class PersonalDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView lbziText;
		private Button changelogButton;
		private ViewGroup lbziLayout;

		public PersonalDataViewHolder(View personalDataView) {
			super(personalDataView);
			lbziText = (TextView) personalDataView.findViewById(R.id.text_lbzi);
			changelogButton = (Button) personalDataView.findViewById(R.id.btn_changelog);
			lbziLayout = (ViewGroup) personalDataView.findViewById(R.id.layout_lbzi);
			changelogButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_changelog:
				// A user who is not logged in is sent to the login screen; only a logged-in user
				// reaches the exchange message screen.
				if (UserManager.getInstance().getLoginState() != LoginState.Logined) {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					context.startActivity(intent);
				} else {
					ExchangeMsgActivity.start(context);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * These values serve both as view types and as the members of headerTypes; only HEADER_VIEW
	 * and USER_INFO_VIEW change the row count.
	 */
	private static final int HEADER_VIEW = 0;
	private static final int USER_INFO_VIEW = 1;
	private static final int GOOD_ITEM_VIEW = 2;

	/**
	 * Static, so every adapter instance shares it; bindExchangeClick replaces it on each
	 * qualifying tap, and the confirm button loads through whichever instance was stored last.
	 */
	private static DataSource<Good> loader;
	private AdPicturePagerAdapter adPagerAdapter;
	private List<Good> goods = new ArrayList<Good>();
	// 头部条目的个数
	private int headerCount;
	private Set<Integer> headerTypes = new HashSet<Integer>();
	private View.OnClickListener itemClickListener;
	/**
	 * Counts header binds between automatic carousel advances; headerPage holds the page chosen at
	 * the last advance.
	 */
	private int headerTick = 0;
	private int headerPage = 0;

	/**
	 * The context must be assigned first, because initDialogViews inflates with it and header
	 * holders read it; the handler must exist before the timer starts.
	 */
	public GoodListRecyclerViewAdapter(Context context) {
		this.context = context;
		initDialogViews(LayoutInflater.from(this.context));
		initHeaderTypes();
		countdownHandler = new CountdownHandler();
		startTimer();
	}

	/**
	 * Both dialog layouts are inflated once without a parent and reused by setDialogView on every
	 * tap.
	 */
	private void initDialogViews(LayoutInflater inflater) {
		ruleView = (ViewGroup) inflater.inflate(R.layout.dialog_rule, null);
		exchangeView = (ViewGroup) inflater.inflate(R.layout.dialog_exchange, null);
		ruleWebView = (WebView) ruleView.findViewById(R.id.webview_rule);
		ruleContent = (TextView) ruleView.findViewById(R.id.rule_content);
		ruleYesButton = (Button) ruleView.findViewById(R.id.dialog_rule_btn_yes);

		exchangeTitle = (TextView) exchangeView.findViewById(R.id.dialog_exchange_title);
		mobileInput = (EditText) exchangeView.findViewById(R.id.edit_mobilephone);
		exchangeYesButton = (Button) exchangeView.findViewById(R.id.dialog_exchange_btn_yes);
		exchangeNoButton = (Button) exchangeView.findViewById(R.id.dialog_exchange_btn_no);
	}

	private void initHeaderTypes() {
		headerTypes.add(HEADER_VIEW);
		headerTypes.add(USER_INFO_VIEW);
		headerTypes.add(GOOD_ITEM_VIEW);
	}

	@Override
	public int getItemCount() {
		// Recounts the leading rows on every call; onBindViewHolder subtracts this count to turn a
		// list position into a goods index. With both headers and 5 goods this returns 7, and
		// position 2 maps to goods.get(0).
		headerCount = 0;
		if (headerTypes.contains(HEADER_VIEW))
			headerCount++;
		if (headerTypes.contains(USER_INFO_VIEW))
			headerCount++;

		return goods.size() + headerCount;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		int itemViewType = getItemViewType(position);
		switch (itemViewType) {
		case HEADER_VIEW:
			this.bindHeader((HeaderViewHolder) viewHolder);
			break;
		case USER_INFO_VIEW:
			bindPersonalData((PersonalDataViewHolder) viewHolder);
			break;
		case GOOD_ITEM_VIEW:
			this.bindGoodItem((GoodViewHolder) viewHolder, position - headerCount);
			break;
		default:
			break;
		}
	}

	/**
	 * Leaves the old text in place when no user is logged in. The points layout gets the
	 * fragment's listener, so its taps reach the fragment's layout_lbzi branch.
	 */
	private void bindPersonalData(PersonalDataViewHolder lbziViewHolder) {
		// 用户数据显示
		if (UserManager.getInstance().getUser() != null) {
			lbziViewHolder.lbziText.setText(UserManager.getInstance().getUser().getLuobozi() + "");
		}
		lbziViewHolder.lbziLayout.setOnClickListener(itemClickListener);
	}

	private void bindHeader(final HeaderViewHolder headerViewHolder) {
		// The change listener is attached only while the carousel is still empty; when the images
		// arrive, it sets the dot count and returns to the first page.
		if (adPagerAdapter.getCount() <= 0) {
			adPagerAdapter.setListener(new AdPicturePagerAdapter.AdChangeListener() {

				@Override
				public void onChanged(int size) {
					HeaderViewHolder viewHolder = headerViewHolder;
					PageIndicator pageIndicator = viewHolder.pageIndicator;
					pageIndicator.setPageCount(size);
					viewHolder.viewPager.setCurrentItem(0);
				}

			});
		}
		// Returns for ten binds and advances the carousel on the eleventh, after which the count
		// restarts at 0.
		if (headerTick++ < 10) {
			return;
		}
		headerTick = 0;
		headerPage = headerViewHolder.viewPager.getCurrentItem() + 1;

		// Wraps around after the last page; with 3 pages and the current page 2, headerPage
		// becomes 3, which is not below the count, so it becomes 0.
		if (headerPage >= adPagerAdapter.getCount()) {
			headerPage = 0;
		}

		headerViewHolder.viewPager.setCurrentItem(headerPage, true);
	}

	private void bindGoodItem(GoodViewHolder goodViewHolder, int position) {
		DisplayImageOptions m_imageOptions = ImageOptionsFactory.create(R.drawable.icon_default);
		ImageLoadListener m_imageLoadListener = new ImageLoadListener();
		Good good = goods.get(position);
		goodViewHolder.goodNameText.setText(good.getName());
		ImageLoader.getInstance().displayImage(good.getIconUrl(), goodViewHolder.goodIcon, m_imageOptions,
				m_imageLoadListener);
		// 剩余
		goodViewHolder.leftNumText.setText("(剩下" + good.getLeftNum() + "份)");
		// 标价
		goodViewHolder.priceText.setText(good.getPrice() + "");
		// 倒计时
		bindCountdown(goodViewHolder, good);

		// The exchange hour window is checked against the synced server clock, not the device
		// clock; getHours reads that instant in the device's default time zone.
		Date now = new Date(serverTime);

		// Unboxing needs an entry for every good id, which setGoods provides through
		// syncExchangeCounts before it redraws.
		boolean exchangeSuccess = exchangeCounts.get(good.getId()) > 0;
		// A positive count disables the button and shows the count as the button text in place of
		// the normal background state.
		if (exchangeSuccess) {
			// 兑换按钮
			goodViewHolder.exchangeButton.setEnabled(false);
			goodViewHolder.exchangeButton.setBackgroundResource(R.drawable.exchange_bg);

			goodViewHolder.exchangeButton.setText(String.valueOf(exchangeCounts.get(good.getId())) + "");

		} else {
			goodViewHolder.exchangeButton.setBackgroundResource(R.drawable.btn_exchange_selector);
			goodViewHolder.exchangeButton.setText("");
			// 已经下线的商品
			if (good.getStatus() == Good.Status.UNAVAILABLE) {
				goodViewHolder.exchangeButton.setEnabled(false);
			} else {
				// 判断当前时间是否在兑换起始时间与结束时间内
				// 在兑换时间内，设置兑换按钮可点击
				goodViewHolder.exchangeButton.setEnabled(true);
				// The window includes both end hours; for example, with start 10 and end 12 the
				// button is enabled at 12 and disabled at 13.
				if ((now.getHours() >= good.getStartHour()) && (now.getHours() <= good.getEndHour())) {
					goodViewHolder.exchangeButton.setEnabled(true);
				} else {
					goodViewHolder.exchangeButton.setEnabled(false);
				}
			}
			// 剩余数量为0时不可兑换，背景变成遮罩
			if (good.getLeftNum() <= 0) {
				goodViewHolder.exchangeButton.setEnabled(false);
				goodViewHolder.exchangeButton.setBackgroundResource(R.drawable.against_light);
			} else {
				goodViewHolder.exchangeButton.setBackgroundResource(R.drawable.btn_exchange_selector);
			}
		}
		bindRuleClick(good, goodViewHolder);
		bindExchangeClick(good, goodViewHolder);
	}

	private void bindExchangeClick(final Good good, final GoodViewHolder goodViewHolder) {
		// 兑换按钮
		goodViewHolder.exchangeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the confirmation dialog only when canExchange passes; otherwise
				// canExchange has already shown a toast explaining why.
				if (canExchange(good)) {
					setDialogView(exchangeView);
					exchangeTitle.setText("确认将" + good.getName() + "兑换成红包?");
					loader = new ListGoodDataSource();
					// The callback is registered before the confirm button can fire, so the later
					// URL load reports back here.
					loader.load(new DataSource.DataCallback() {
						@Override
						public void onSuccess() {
							Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
							// setGoods runs first so that updateServerTime computes left times for
							// the freshly loaded list.
							setGoods(loader.getItems());
							// Moves the server clock forward by the local time elapsed since the
							// last sync; a server time of 1,000,000 synced at local 500,000 and
							// read at local 503,000 becomes 1,003,000.
							updateServerTime(serverTime + System.currentTimeMillis() - localSyncTime);
						}

						@Override
						public void onError(ErrorMessages.ErrorCode errorCode, String message) {
							Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
						}
					});
					exchangeYesButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							exchangeDialog.cancel();
							// 兑换激活码
							if (canExchange(good)) {
								loader.load(buildExchangeUrl(good, mobileInput.getText().toString()));
							}
						}
					});
					exchangeNoButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							exchangeDialog.cancel();
						}
					});
				}
			}
		});
	}

	/**
	 * Returns true only when a user exists, a red-packet good is paired with a WeChat login, and
	 * stock is above 0. Every false result shows a toast first, and a missing user also opens the
	 * login screen.
	 */
	private boolean canExchange(Good good) {
		if (UserManager.getInstance().getUser() == null) {
			Toast.makeText(context, "请登录后， 再兑换", Toast.LENGTH_SHORT).show();
			LoginActivity.start(context);
		} else {
			// 判断是否是微信用户
			if (good.getType() == Good.Type.RED_PACKETS
					&& UserManager.getInstance().getUser().getLoginType() != LoginType.LOGIN_Wechat) {
				Toast.makeText(context, "请使用微信登录兑换红包", Toast.LENGTH_SHORT).show();
			} else {
				if (good.getLeftNum() <= 0) {
					Toast.makeText(context, "该商品剩余数量不足以完成本次兑换", Toast.LENGTH_SHORT)
							.show();
					return false;
				}
				return true;
			}

		}
		return false;
	}

	/**
	 * 根据用户输入手机号构建请求兑换接口
	 */
	private String buildExchangeUrl(Good good, String mobileNum) {
		UrlBuilder builder = new UrlBuilder();
		// Returns null when either the user or the good is missing; otherwise it adds the user's
		// credentials, the good's id and type, and the phone number.
		if (UserManager.getInstance().getUser() != null && good != null) {
			builder.setBaseUrl("https://www.platform.example/csp/mall/exchange.json?");
			builder.addParam("userId", UserManager.getInstance().getUser().getUserId());
			builder.addParam("token", UserManager.getInstance().getUser().getToken());
			builder.addParam("goodsId", good.getId() + "");
			builder.addParam("goodsType", good.getType().name());
			builder.addParam("mobile", mobileNum);
			return builder.toString();
		}
		return null;
	}

	private void bindRuleClick(final Good good, GoodViewHolder goodViewHolder) {
		// 规则按钮
		goodViewHolder.ruleButton.setOnClickListener(new RuleClickListener(this, good));
	}

	/**
	 * Splits the remaining milliseconds into days, hours, minutes and seconds. For example,
	 * 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as 01 01 01 01; "%02d" pads
	 * single digits but does not cut off days above 99.
	 */
	private void bindCountdown(GoodViewHolder goodViewHolder, Good good) {
		long time = good.getLeftTime();
		int days = toDays(time);
		int hours = toHours(days, time);
		int mins = toMinutes(days, hours, time);
		int secs = toSeconds(days, hours, mins, time);

		goodViewHolder.dayText.setText(String.format("%02d", days));
		goodViewHolder.hourText.setText(String.format("%02d", hours));
		goodViewHolder.minuteText.setText(String.format("%02d", mins));
		goodViewHolder.secondText.setText(String.format("%02d", secs));
	}

	public int toDays(long time) {
		return (int) (time / DateUtils.DAY_IN_MILLIS);
	}

	/**
	 * Each step subtracts the larger units already taken, so the hours stay within 0 to 23 and the
	 * minutes and seconds within 0 to 59 for a non-negative time.
	 */
	public int toHours(int day, long time) {
		return (int) ((time - day * DateUtils.DAY_IN_MILLIS) / DateUtils.HOUR_IN_MILLIS);
	}

	public int toMinutes(int day, int hour, long time) {
		return (int) ((time - day * DateUtils.DAY_IN_MILLIS - hour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS);
	}

	public int toSeconds(int day, int hour, int minute, long time) {
		return (int) ((time - day * DateUtils.DAY_IN_MILLIS - hour * DateUtils.HOUR_IN_MILLIS - minute
				* DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
		RecyclerView.ViewHolder viewHolder = null;
		View view;
		switch (itemViewType) {
		case HEADER_VIEW:
			// 创建轮播布局
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_header, parent, false);
			viewHolder = new HeaderViewHolder(view);
			break;
		case USER_INFO_VIEW:
			// 创建用户数据布局
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoplist_pesondata_item, parent, false);
			viewHolder = new PersonalDataViewHolder(view);
			break;
		case GOOD_ITEM_VIEW:
			// 兑换商品item模板
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.good_item, null);
			viewHolder = new GoodViewHolder(view);
			break;
		default:
			break;
		}
		return viewHolder;
	}

	/**
	 * 构建顶部轮播图的请求地址
	 */
	public String buildHeadUrl() {
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://www.platform.example/csp/ad/goods_head.json");// 服务器接口
		return builder.toString();
	}

	@Override
	public int getItemViewType(int position) {
		if (headerTypes.contains(HEADER_VIEW) && position == 0) {
			return HEADER_VIEW;
		} else if (headerTypes.contains(USER_INFO_VIEW) && position == 1) {
			return USER_INFO_VIEW;
		} else {
			return GOOD_ITEM_VIEW;
		}
	}

	Timer timer;

	/**
	 * Cancelling any previous timer first keeps only one running timer, even though both the
	 * constructor and updateServerTime call this; it fires immediately and then every 1000 ms.
	 */
	private void startTimer() {
		stopTimer();
		timer = new Timer();
		timer.schedule(new CountdownTimerTask(this), 0, 1000);
	}

	/**
	 * 这是刷新函数
	 */
	@Override
	public void onRefresh() {
		if (loader != null && !loader.isLoading()) {
		}
	}

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 点击触发事件函数体
	 */
	@Override
	public void onClick(View v) {
		// Routes the personal-info tap by login state, and closes the shared dialog for the rule
		// confirm and exchange cancel buttons.
		LoginState state = UserManager.getInstance().getLoginState();
		switch (v.getId()) {
		case R.id.layout_personal_info:
			if (state != LoginState.Logined) {
				Intent mLogin = new Intent(context, LoginActivity.class);
				context.startActivity(mLogin);
			} else {
				Intent useinfo = new Intent(context, UserManagerActivity.class);
				context.startActivity(useinfo);
			}
			break;
		case R.id.dialog_rule_btn_yes:
			exchangeDialog.cancel();
			break;
		case R.id.dialog_exchange_btn_no:
			exchangeDialog.cancel();
			break;
		default:
			break;
		}
	}

	/**
	 * 释放函数
	 */
	public void release() {
		stopTimer();
	}

	/**
	 * Static and keyed by good id, so the counts outlive one adapter and are shared by all
	 * instances.
	 */
	static Map<Integer, Integer> exchangeCounts = new HashMap<Integer, Integer>();

	public void syncExchangeCounts() {
		for (Good good : goods) {
			// Only ids not seen before are set to 0; existing counts are kept, and no entry is
			// removed here.
			if (exchangeCounts.get(good.getId()) == null) {
				exchangeCounts.put(good.getId(), new Integer(0));
			}
		}
	}

	Context context;
	public Dialog exchangeDialog;
	public View dialogView;
	public ViewGroup ruleView;
	public ViewGroup exchangeView;
	public WebView ruleWebView;
	public TextView ruleContent;
	public TextView exchangeTitle;
	public EditText mobileInput;
	public Button ruleYesButton;
	public Button exchangeYesButton;
	public Button exchangeNoButton;

	/**
	 * Dialog界面管理器
	 * 
	 * @param view 对话框显示的布局
	 */
	public void setDialogView(View view) {
		// Android lets a View have only one parent, so the previously shown layout is detached
		// from its old dialog before it can be shown again.
		if (exchangeDialog != null) {
			// 先把上一个布局从原来的父布局中移除
			((ViewGroup) dialogView.getParent()).removeView(dialogView);
		}
		dialogView = view;
		// Each call builds a new Dialog; the content view is cast to RelativeLayout, so both
		// dialog layouts need that root type. A null view leaves the new dialog unshown.
		exchangeDialog = new Dialog(context, R.style.Theme_dialog);
		if (dialogView != null) {
			exchangeDialog.setCanceledOnTouchOutside(true);
			exchangeDialog.show();
			exchangeDialog.getWindow().setContentView((RelativeLayout) dialogView); // 设置总体的布局
		}
	}

	/**
	 * Server time in ms as of the last sync, paired with localSyncTime, the device clock at that
	 * moment; both are static and shared.
	 */
	private static long serverTime = -1;

	private static long localSyncTime;

	/**
	 * Read by CountdownHandler to measure local time since this value was recorded.
	 */
	static long lastTickTime;

	CountdownHandler countdownHandler;

	/**
	 * Stores the caller's list reference, fills the missing exchange counts, and then redraws.
	 */
	public void setGoods(List<Good> goods) {
		this.goods = goods;
		syncExchangeCounts();
		notifyDataSetChanged();
	}

	/**
	 * Gives each good a baseline left time of endTime - serverNow, clamped at 0; an end of
	 * 1,010,000 with serverNow 1,000,000 gives 10,000 ms. The baseline goes into syncLeftTime and
	 * the displayed value into leftTime.
	 */
	public void updateServerTime(long serverNow) {
		GoodListRecyclerViewAdapter.serverTime = serverNow;
		localSyncTime = System.currentTimeMillis();
		for (int i = 0; i < goods.size(); i++) {
			long endTime = goods.get(i).getEndTime();
			long leftTime = endTime - serverTime;
			if (leftTime < 0) {
				leftTime = 0;
			}
			goods.get(i).setSyncLeftTime(leftTime);
			goods.get(i).setLeftTime(leftTime);
		}

		// The timer is restarted only when there are goods to count down.
		if (goods.size() > 0) {
			startTimer();
		}
	}

	public void setItemClickListener(View.OnClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Created on the constructor's thread, so a no-argument Handler runs handleMessage on that
	 * thread's Looper, where changing views is allowed.
	 */
	class CountdownHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			long currentLocalTime = System.currentTimeMillis();
			for (int i = 0; i < goods.size(); i++) {
				Good good = goods.get(i);
				long localPastTime = currentLocalTime - localSyncTime;
				long localPastPrevTime = currentLocalTime - lastTickTime;
				// Derives the left time from the baseline rather than counting down step by step,
				// so missed ticks do not add drift; a baseline of 10,000 ms after 3,000 ms elapsed
				// gives 7,000.
				long leftTime = good.getSyncLeftTime() - localPastTime;
				long exchanges = exchangeCounts.get(good.getId());
				if (leftTime < 0) {
					leftTime = 0;
				}
				if (exchanges >= 0) {
					// A count at or above 0 is overwritten with 5 minus the whole seconds since
					// lastTickTime; for example, 2,500 ms gives 5 - 2 = 3.
					exchangeCounts.put(good.getId(), (int) (5 - (localPastPrevTime / 1000)));
				}
				goods.get(i).setLeftTime(leftTime);
			}
			// Rebinds every row, which also refreshes the countdown text and feeds the carousel's
			// bind counter.
			notifyDataSetChanged();
		}
	}
}
