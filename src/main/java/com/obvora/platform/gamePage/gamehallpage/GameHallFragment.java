/*
 * Builds the game hall screen: a banner pager header, a rotating publish-notice strip, recommended
 * and guess-you-like game grids, and buttons that open game lists, the game center, the gift bag
 * and the shop. onCreateView inflates the layout, wires views and listeners, then creates a
 * HallDataManager and starts its loads. The manager reports back through onBegin, onSuccess and
 * onError, which keep pendingRequests up to date and fill the matching views. Two Timers schedule
 * periodic tasks, CarouselHandler animates the notice strip or advances the banner, and
 * onDestroyView cancels both timers.
 */
package com.obvora.platform.gamePage.gamehallpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obvora.common.state.LoginState;
import com.obvora.platform.R;
import com.obvora.platform.activity.HallActivity;
import com.obvora.platform.bagPage.activity.BagPageActivity;
import com.obvora.platform.bagPage.activity.PublishInfoActivity;
import com.obvora.platform.bean.BannerList;
import com.obvora.platform.bean.GameInfo;
import com.obvora.platform.common.AdPicturePagerAdapter;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.listener.BannerRequestListener;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.listener.ImageLoadListener;
import com.obvora.platform.gamePage.model.GameHallItem;
import com.obvora.platform.gamePage.gameByUrl.GameListByUrlActivity;
import com.obvora.platform.gamePage.gameCenterPager.GameCenterActivity;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.StringUtils;
import com.obvora.platform.util.ToastUtil;
import com.obvora.platform.util.display.ScreenUtils;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.ui.PageIndicator;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.CustomViewPager;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Timer;

/**
 * 游戏大厅
 */
public class GameHallFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, HallDataSource {

	/**
	 * Set by onCreateView, and every findViewById in initViews and initHeader goes through it, so
	 * those methods must run after inflation.
	 */
	private View rootView;

	/**
	 * Read by onClick, which opens a notice page only when this item is non-null and has a
	 * non-empty info id.
	 */
	GameHallItem publishInfo;

	private HallDataManager dataManager;

	/**** 下拉刷新控件 ****/
	private SwipeRefreshLayout refreshLayout;

	/**** 首页版块 ****/
	private Button giftbagButton, newButton, subtypeButton, qualityButton,
			showMoreButton, changeBatchButton;
	private CheckBox dropdownCheckBox;
	private ScrollView scrollView;

	private ImageView giftbagIcon, newGamePublishIcon, shopIcon, markIcon;
	private TextView publishContent;

	private GridView recommendGrid, guessGrid;
	private GameGridAdapter recommendAdapter, guessAdapter;

	ViewGroup publishLayout;
	private ViewGroup headerLayout, newLayout, giftbagLayout;
	private DisplayImageOptions imageOptions;
	private ImageLoadingListener imageLoadListener;

	CarouselHandler carouselHandler = new CarouselHandler();

	/**
	 * Starts empty and is replaced by the manager's list on a PUBLISHINFO success; nextPublishItem
	 * cycles through it by publishIndex.
	 */
	private List<GameHallItem> publishItems = new ArrayList<GameHallItem>();
	Animation bottomSlideIn;
	private Animation topSlideOut;
	private int publishIndex = 0;
	private AdPicturePagerAdapter adPagerAdapter;
	private CustomViewPager headerViewPager;
	PageIndicator pageIndicator;
	/**
	 * Drives the notice strip through PublishInfoTask; startCarousel cancels any earlier instance
	 * before making a new one.
	 */
	private Timer carouselTimer;
	/**
	 * Drives the banner through BannerScrollTask and is restarted by startPublishTimer after each
	 * banner load.
	 */
	public Timer publishTimer;
	public int carouselIndex = 0;
	/**** 尚未结束的请求，全部结束后停止刷新动画 ****/
	private EnumSet<HallRequestType> pendingRequests;

	/**
	 * The EnumSet holds each HallRequestType at most once, so a second onBegin for the same type
	 * still needs only one finish to clear it.
	 */
	public GameHallFragment() {
		imageOptions = ImageOptionsFactory.createDefault();
		imageLoadListener = new ImageLoadListener();
		pendingRequests = EnumSet.noneOf(HallRequestType.class);
	}

	/**
	 * The cast needs the manager to pass HallRequestType values; any other enum throws
	 * ClassCastException.
	 */
	@Override
	public void onBegin(@SuppressWarnings("rawtypes") Enum requestType) {
		addRequest((HallRequestType) requestType);

	}

	@Override
	public void onError(String errorMsg, @SuppressWarnings("rawtypes") Enum requestType) {
		handleError(errorMsg, (HallRequestType) requestType);
	}

	@Override
	public void onSuccess(@SuppressWarnings("rawtypes") Enum requestType) {
		handleSuccess((HallRequestType) requestType);

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_gamehall, container,
				false);

		initViews();
		initAnimations();
		initDataManager();

		return rootView;
	}

	/**
	 * The listener is set before refreshData so the first callbacks reach this fragment, and
	 * refreshData uses adPagerAdapter, so this must run after initViews has called initHeader.
	 */
	private void initDataManager() {
		dataManager = new HallDataManager();
		dataManager.setRequestListener(this);

		refreshData();
	}

	/**
	 * Adapters are built first because both grids get them at the end of this method.
	 */
	private void initViews() {
		initAdapters();
		initHeader();

		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.refresh_layout);

		initAnimations();

		refreshLayout.setColorScheme(R.color.tab_theme_color);
		newLayout = (ViewGroup)rootView.findViewById(R.id.layout_new);
		giftbagLayout = (ViewGroup)rootView.findViewById(R.id.layout_giftbag);
		giftbagIcon = (ImageView) rootView.findViewById(R.id.icon_giftbag);
		newGamePublishIcon = (ImageView) rootView
				.findViewById(R.id.icon_newgamepublish);

		giftbagButton = (Button) rootView.findViewById(R.id.btn_giftbag);
		newButton = (Button) rootView.findViewById(R.id.btn_new);
		subtypeButton = (Button) rootView.findViewById(R.id.btn_subtype);
		qualityButton = (Button) rootView.findViewById(R.id.btn_quality);
		showMoreButton = (Button) rootView
				.findViewById(R.id.btn_showmore_recommend);
		changeBatchButton = (Button) rootView
				.findViewById(R.id.btn_chang_batch);
		dropdownCheckBox = (CheckBox) rootView
				.findViewById(R.id.btn_dropdown_recommend);
		scrollView = (ScrollView) rootView.findViewById(R.id.srcollview);

		publishContent = (TextView) rootView.findViewById(R.id.publish_content);
		markIcon = (ImageView) rootView.findViewById(R.id.icon_mark);
		shopIcon = (ImageView) rootView.findViewById(R.id.btn_shop);

		publishLayout = (ViewGroup) rootView.findViewById(R.id.publish_layout);

		giftbagLayout.setOnClickListener(this);
		newLayout.setOnClickListener(this);
		shopIcon.setOnClickListener(this);
		changeBatchButton.setOnClickListener(this);
		giftbagButton.setOnClickListener(this);
		newButton.setOnClickListener(this);
		subtypeButton.setOnClickListener(this);
		qualityButton.setOnClickListener(this);
		showMoreButton.setOnClickListener(this);
		publishLayout.setOnClickListener(this);

		dropdownCheckBox.setOnCheckedChangeListener(this);
		refreshLayout.setOnRefreshListener(this);

		recommendGrid = (GridView) rootView
				.findViewById(R.id.gridview_recommend);
		guessGrid = (GridView) rootView.findViewById(R.id.gridview_guessyoulike);

		guessGrid.setAdapter(guessAdapter);
		recommendGrid.setAdapter(recommendAdapter);

		// 默认收起首页新游推荐
		dropdownCheckBox.setChecked(false);
	}

	private void initHeader() {
		headerLayout = (ViewGroup) rootView.findViewById(R.id.head);

		Context context = getActivity();

		float padding = context.getResources().getDimension(
				R.dimen.list_left_right_space);

		// The banner keeps a 2.5:1 ratio; for example a 1080px screen with 24px side padding gives
		// 1080 - 48 = 1032 wide and (int)(1032 / 2.5) = 412 high.
		float viewWidth = ScreenUtils.getScreenWidth(context) - 2 * padding;
		int headHeight = (int) (viewWidth / 2.5);
		headerViewPager = (CustomViewPager) headerLayout
				.findViewById(R.id.header_viewpager);
		headerViewPager
				.setLayoutParams(new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, headHeight));
		String adUrl = buildAdUrl();
		adPagerAdapter = new AdPicturePagerAdapter(context, adUrl);

		headerViewPager.setAdapter(adPagerAdapter);

		ViewGroup pageNumGroup = (ViewGroup) headerLayout
				.findViewById(R.id.page_num);
		pageIndicator = new PageIndicator(context, pageNumGroup);
		// Built here but attached to the pager adapter only in refreshData.
		bannerCallback = new BannerCallback();
		
		headerViewPager.setOnPageChangeListener(new HeaderPageChangeListener(this));
	}

	private void initAdapters() {
		recommendAdapter = new GameGridAdapter(activity);
		guessAdapter = new GameGridAdapter(activity);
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
		return 0;
	}


	/**
	 * Marks 4 and 3 open a URL-driven game list titled with the matching string; the shop button
	 * switches tabs only when the host is a HallActivity.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_new:
		case R.id.layout_new:
			GameListByUrlActivity.startWithUrl(activity, buildMarkUrl(4),
					activity.getString(R.string.obvora_newgame));
			break;
		case R.id.btn_quality:
			GameListByUrlActivity.startWithUrl(activity, buildMarkUrl(3),
					activity.getString(R.string.obvora_quality));
			break;
		case R.id.btn_subtype:
			GameCenterActivity.start(activity);
			break;
		case R.id.btn_giftbag:
		case R.id.layout_giftbag:
			openGiftbag();
			break;
		case R.id.publish_layout:
			if (publishInfo != null && !StringUtils.isEmpty(publishInfo.getInfoId())) {
				PublishInfoActivity.start(activity, dataManager.getPublishInfoUrl(publishInfo.getInfoId()));
			}
			break;
		case R.id.btn_showmore_recommend:
			GameListByUrlActivity.startWithUrl(activity,
					dataManager.getRecommendUrl(), activity.getString(R.string.obvora_recommendgame));
			break;
		case R.id.btn_shop:
			if (getActivity() instanceof HallActivity) {
				((HallActivity) getActivity()).setChecked(HallActivity.CHECKTYP_SHOP);
			}
			break;
		case R.id.btn_chang_batch:
			dataManager.loadGuessGames();
			break;
		default:
			break;
		}

	}

	/**
	 * Logged-out users go to login first, and onActivityResult opens the bag page if login
	 * succeeded.
	 */
	private void openGiftbag() {
		if (UserManager.getInstance().getLoginState() != LoginState.Logined) {

			startActivityForResult(new Intent(activity, LoginActivity.class),
					LoginActivity.BAGPAGEACTIVITYCODE);
		} else {
			BagPageActivity.start(activity);
		}
	}

	/**
	 * Expanding or collapsing changes the adapter's rows, and the grid height is then set
	 * explicitly from the adapter, because the grid does not resize itself here.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.btn_dropdown_recommend:
			Logger.debug("HEIGHT befor" + recommendGrid.getMeasuredHeight());
			if (isChecked) {
				recommendAdapter.expand();
			} else {
				recommendAdapter.collapse();
			}
			updateRecommendHeight();

			break;
		default:
			break;
		}
	}

	/**
	 * Writes the adapter's computed height into the grid's layout params; the guess grid gets the
	 * same update after each batch.
	 */
	private void updateRecommendHeight() {
		ViewGroup.LayoutParams layoutParams = recommendGrid
				.getLayoutParams();
		layoutParams.height = recommendAdapter.getGridHeight();
		recommendGrid.setLayoutParams(layoutParams);
	}

	private void updateGuessHeight() {
		ViewGroup.LayoutParams layoutParams = guessGrid
				.getLayoutParams();
		layoutParams.height = guessAdapter.getGridHeight();
		guessGrid.setLayoutParams(layoutParams);
	}

	/**
	 * Cancelling first keeps repeated refreshes from stacking timers; the first run comes right
	 * away, then every 5000 ms, starting from index 0.
	 */
	private void startCarousel() {
		cancelTimer(carouselTimer);
		publishIndex = 0;
		carouselTimer = new Timer();
		carouselTimer.schedule(new PublishInfoTask(this), 0, 5000);
	}

	@Override
	public void onRefresh() {
		refreshData();
	}

	/**
	 * Fires five loads; each one clears its pendingRequests entry when it ends, and the last to
	 * end stops the refresh spinner.
	 */
	public void refreshData() {
		dataManager.loadGuessGames();
		dataManager.loadRecommendGames();
		dataManager.loadNewGameIcon();
		dataManager.loadNewBagIcon();
		dataManager.loadPublishInfo();

		adPagerAdapter.setListener(bannerCallback);
	}

	private void initAnimations() {
		bottomSlideIn = AnimationUtils.loadAnimation(activity,
				R.anim.bottomslid_in);
		topSlideOut = AnimationUtils.loadAnimation(activity,
				R.anim.topslid_out);

		bottomSlideIn.setAnimationListener(new SlideInListener(this));

		topSlideOut.setAnimationListener(new SlideOutListener(this));
	}

	/**
	 * Marks 1 to 4 choose a label drawable, 0 clears it, and any other value leaves the previous
	 * label in place; the text is always replaced.
	 */
	void updatePublishInfo(GameHallItem gameHallItem) {
		switch (gameHallItem.getMark()) {
		case 0:
			markIcon.setImageBitmap(null);
			break;
		case 1:
			markIcon.setImageResource(R.drawable.btn_biaoqian_1);
			break;
		case 2:
			markIcon.setImageResource(R.drawable.btn_biaoqian_2);
			break;
		case 3:
			markIcon.setImageResource(R.drawable.btn_biaoqian_3);
			break;
		case 4:
			markIcon.setImageResource(R.drawable.btn_biaoqian_4);
			break;
		default:
			break;
		}

		publishContent.setText(gameHallItem.getContent());
	}

	/**
	 * Advances with wrap-around: with 3 items, index 2 becomes 3, which is out of range, so it
	 * resets to 0 and item 0 is returned.
	 */
	public GameHallItem nextPublishItem() {
		publishIndex++;
		if (publishIndex >= publishItems.size()) {
			publishIndex = 0;
		}
		return publishItems.get(publishIndex);
	}

	/**
	 * The first scroll task runs 10 s after the banner loads, then every 10 s.
	 */
	public void startPublishTimer() {
		cancelTimer(publishTimer);
		publishTimer = new Timer();
		publishTimer.schedule(new BannerScrollTask(this), 10*1000, 10*1000);
	}

	/**
	 * Null-tolerant, so it can be called before a timer has ever been created.
	 */
	public void cancelTimer(Timer timer) {
		if (timer != null)
			timer.cancel();
	}

	/**
	 * Built with the default Handler constructor, so messages run on the looper of the thread that
	 * creates the fragment; message 0 starts the slide-out of the notice strip and message 1
	 * advances the banner.
	 */
	class CarouselHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:

				publishLayout.startAnimation(topSlideOut);

				break;
			case 1:
				// Moves to the next page with wrap-around: at page 4 of 5, the index becomes 5,
				// which equals the count, so it goes back to 0; with no pages nothing moves.
				if (adPagerAdapter.getCount() > 0) {
					carouselIndex = headerViewPager.getCurrentItem() + 1;
					if (carouselIndex >= adPagerAdapter.getCount()) {
						carouselIndex = 0;
					}
					headerViewPager.setCurrentItem(carouselIndex, true);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Static because it reads no fragment state; the result is handed to AdPicturePagerAdapter in
	 * initHeader.
	 */
	private static String buildAdUrl() {
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://www.gameportal.example/api/ad/game_head.json");
		return builder.toString();
	}

	/**
	 * The mark goes out as a query parameter; onClick passes 4 for the new-game list and 3 for the
	 * quality list.
	 */
	private String buildMarkUrl(int mark) {
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl("http://www.gameportal.example/api/games/getByMarkByPage.json");
		builder.addParam("mark", "" + mark);
		return builder.toString();
	}

	/**
	 * The spinner stops only when no other request is still pending, for example a GUESS success
	 * while RECOMMEND is outstanding leaves it running.
	 */
	public void handleSuccess(HallRequestType requestType) {
		pendingRequests.remove(requestType);

		if (pendingRequests.isEmpty()) {
			refreshLayout.setRefreshing(false);
		}

		switch (requestType) {
		case PUBLISHINFO:
			publishItems = dataManager.getPublishItems();

			// The carousel starts only when there are items, which keeps nextPublishItem from
			// indexing an empty list, and only while the view exists.
			if (!publishItems.isEmpty() && getView() != null)
				startCarousel();
			break;
		case GUESS:
			guessAdapter.setGames(dataManager.getGuessResult().getGames());
			updateGuessHeight();
			break;
		case RECOMMEND:
			List<GameInfo> list = dataManager.getRecommendResult().getGames();
			// Caps the foldable list at 20: a list of 35 passes subList(0, 20), a view over the
			// first 20 entries of the manager's list.
			if (list.size() > 20) {
				recommendAdapter.setFoldableGames(list.subList(0, 20));
			} else {
				recommendAdapter.setFoldableGames(list);
			}
			updateRecommendHeight();
			break;
		case NEWGAMEICON:
			ImageLoader.getInstance().displayImage(dataManager.getNewGameIconResult().getIconUrl(),
					newGamePublishIcon, imageOptions, imageLoadListener);
			break;
		case NEWBAGICON:
			ImageLoader.getInstance().displayImage(
					dataManager.getNewBagIconResult().getGiftbagIconUrl(), giftbagIcon,
					imageOptions, imageLoadListener);
			break;
		default:
			break;
		}

	}

	/**
	 * Clears the entry the same way as a success, so a failed request never keeps the spinner
	 * running, then shows the error text as a toast.
	 */
	public void handleError(String errorMsg, HallRequestType requestType) {
		pendingRequests.remove(requestType);

		if (pendingRequests.isEmpty()) {
			refreshLayout.setRefreshing(false);
		}

		ToastUtil.show(activity, errorMsg);

	}

	/**
	 * Handles the banner load that AdPicturePagerAdapter reports, separately from HallDataSource.
	 */
	class BannerCallback implements BannerRequestListener {

		@Override
		public void onBannerLoaded(BannerList response) {
			pendingRequests.remove(HallRequestType.BANNER);
			// The pending entry is removed before this check, so a reply that arrives after the
			// view is gone still clears it without touching views.
			if (getView() == null) {
				return;
			}

			// Sizes the page dots to the loaded banner count and starts the scroll timer, which
			// restarts on every successful load.
			pageIndicator.setPageCount(response.items.size());
			pageIndicator.setCurrentPage(0);
			startPublishTimer();
		}

		@Override
		public void onBannerFailed(ErrorMessages.ErrorCode errorCode, String errorMsg) {
			pendingRequests.remove(HallRequestType.BANNER);

			// The toast text comes from the error code's name, not from errorMsg.
			ToastUtil.show(activity, ErrorMessages
					.getMessage(errorCode.name()));

		}

	}

	public BannerCallback bannerCallback;

	public void addRequest(HallRequestType requestType) {
		pendingRequests.add(requestType);
	}

	/**
	 * Both timers are stopped before the view goes away, so their tasks stop firing after the view
	 * is destroyed.
	 */
	@Override
	public void onDestroyView() {
		cancelTimer(carouselTimer);
		cancelTimer(publishTimer);
		super.onDestroyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 19 comes from openGiftbag. The bag page is opened on return only when the
		// user is now logged in.
		if (requestCode == LoginActivity.BAGPAGEACTIVITYCODE
				&& UserManager.getInstance().getLoginState() == LoginState.Logined) {
			BagPageActivity.start(activity);

		}
	}

}
