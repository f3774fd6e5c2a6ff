/*
 * Shows the game center as a header banner carousel above tabbed game-list pages, one page per
 * game type. onCreateView inflates the layout, then builds the pager from gameTypes (restored in
 * onCreate or still empty), and requests the types through GameTypeLoader with a
 * GameTypeLoadCallback holding this fragment. The header pager gets its banners from
 * AdPicturePagerAdapter, which reports to AdPagerListener. Each loaded banner list resets the page
 * indicator and restarts a ten-second Timer. AdSwitchHandler moves the banner one page forward,
 * wrapping to the first, whenever it receives a message whose what is 1.
 */
package com.obvora.platform.gamePage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvora.platform.R;
import com.obvora.platform.bean.BannerList;
import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.common.AdPicturePagerAdapter;
import com.obvora.platform.common.GameFragmentPagerAdapter;
import com.obvora.platform.data.GameTypeLoader;
import com.obvora.platform.gamePage.gameCenterPager.BaseGameFragment;
import com.obvora.platform.listener.BannerRequestListener;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.util.ErrorMessages;
import com.obvora.platform.util.Logger;
import com.obvora.platform.util.display.ScreenUtils;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.view.CustomViewPager;
import com.obvora.platform.view.EggView;
import com.obvora.platform.view.slidingtab.SlidingTabLayout;
import com.obvora.platform.ui.PageIndicator;

import java.util.ArrayList;
import java.util.Timer;

public class GameCenterFragment extends BaseFragment{
	private View fragmentView;
	
	private CustomViewPager headPager;
	private LinearLayout pageNumLayout;
	ViewPager  gamePager;
	SlidingTabLayout tabLayout;
	GameFragmentPagerAdapter pagerAdapter;
	EggView loadingView;
	RefreshClickListener clickListener;
	/**
	 * Replaced by the saved list when onCreate gets saved state; otherwise starts empty, so the
	 * first pager built in onCreateView has no pages.
	 */
	ArrayList<GameTyp> gameTypes=new ArrayList<GameTyp>();
	private CustomViewPager headViewPager;

	private ViewGroup headView;
	private AdPicturePagerAdapter adAdapter;
	public AdPagerListener adListener;
	PageIndicator pageNumIndicator;
	/**
	 * Null whenever no timer runs; startRefreshTimer and stopRefreshTimer keep this true.
	 */
	public Timer refreshTimer;

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that constructs
	 * this fragment.
	 */
	public AdSwitchHandler handler = new AdSwitchHandler();

	/**
	 * Index of the page AdSwitchHandler last moved the banner to.
	 */
	public int currentAdIndex = 0;
	
	/**
	 * rebuildFragments clears and refills this same list object rather than assigning a new one.
	 */
	public ArrayList<BaseGameFragment>  fragments= new ArrayList<BaseGameFragment>();



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated fragment rebuild its tabs from the saved types in onCreate.
        outState.putParcelableArrayList("GAME_TYP", gameTypes);
        Logger.log("GameCenterFragmentonSaveInstanceState");
    }


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log("GameCenterFragmentonCreate");
		// onCreate runs before onCreateView, so initPager already sees the restored types.
		if(savedInstanceState!=null){
			restoreState(savedInstanceState);
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.log("GameCenterFragmentonCreateView");
		fragmentView = inflater.inflate(R.layout.fragment_gamecenter, container,false);
		// Order matters: the loading view needs fragmentView, initPager needs gamePager from
		// findViews, and loadGameTypes shows the loading view.
		initLoadingView(inflater);
		findViews();
		initPager();
		loadGameTypes();
		
		headView=(ViewGroup)fragmentView.findViewById(R.id.head);
		initHeader(headView);
		return fragmentView;
	}

	public void startRefreshTimer() {
		// Cancelling first keeps at most one timer alive, since every banner load calls this
		// again.
		stopRefreshTimer();
		refreshTimer = new Timer();
		// The first run is after 10 000 ms and later runs follow every 10 000 ms.
		refreshTimer.schedule(new RefreshTimerTask(this), 10*1000, 10*1000);

	}

	public void stopRefreshTimer() {

		if (refreshTimer != null) {
			// A cancelled Timer cannot be reused, so the field is cleared and the next start
			// creates a new one.
			refreshTimer.cancel();
			refreshTimer=null;
		}


	}

	private void initLoadingView(LayoutInflater inflater) {
		loadingView = new EggView(inflater,(ViewGroup)fragmentView);
		clickListener=new RefreshClickListener();
	}
	
	private void initHeader(ViewGroup headView){
		Context context=getActivity();
		float leftPad=context.getResources().getDimension(R.dimen.list_left_right_space);
		// Banner height is the padded width divided by 2.5, truncated to int; e.g. width 1080 and
		// padding 30 give (1080 − 60) / 2.5 = 408 px.
		int h=(int)((ScreenUtils.getScreenWidth(context)-leftPad*2)/2.5);

		headViewPager=(CustomViewPager)headView.findViewById(R.id.header_viewpager);
		headViewPager.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));

		adAdapter=new AdPicturePagerAdapter(context, buildHeadUrl());
		headViewPager.setAdapter(adAdapter);
		ViewGroup indicatorContainer=(ViewGroup)headView.findViewById(R.id.page_num);
		pageNumIndicator = new PageIndicator(context,indicatorContainer);
		adListener=new AdPagerListener();

		headViewPager.setOnPageChangeListener(new AdPageChangeListener(this));
		// The adapter reports its banner request result to adListener.
		adAdapter.setListener(adListener);

	}
	
	private static String buildHeadUrl(){
		UrlBuilder urlBuilder = new UrlBuilder();
		urlBuilder.setBaseUrl("http://www.portal.example/csp/ad/game_head.json");
		return urlBuilder.toString();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.log("GameCenterFragmentonResume");
	}



	@Override
    public void onPause() {
        super.onPause();
        Logger.log("GameCenterFragmentonPause");
    }

	
	@Override
	public void onStart(){
		Logger.log("GameCenterFragmentonStart");
		super.onStart();
		
	}
	
	
	@Override
	public void onStop(){
		Logger.log("GameCenterFragmentonStop");
		super.onStop();
	}
	
	private void loadGameTypes(){
		loadingView.show();
		// The callback receives this fragment so it can act on it once the types arrive.
		GameTypeLoader.getInstance().load(new GameTypeLoadCallback(this));
	}

	public void rebuildFragments(){
		// One page per type, in the same order, so pager index i belongs to gameTypes.get(i).
		fragments.clear();

		for(int i=0;i<gameTypes.size();i++){
			fragments.add(BaseGameFragment.newInstance(gameTypes.get(i)));
		}

	}
	
	private void initPager(){
		rebuildFragments();
		// The child fragment manager is used because the pages live inside this fragment.
		pagerAdapter = new GameFragmentPagerAdapter(getChildFragmentManager(), fragments);
		gamePager.setAdapter(pagerAdapter);
	}


	
	private void findViews(){
		headPager=(CustomViewPager)fragmentView.findViewById(R.id.header_viewpager);
		pageNumLayout=(LinearLayout)fragmentView.findViewById(R.id.page_num);
		gamePager=(ViewPager)fragmentView.findViewById(R.id.gamepager);
		tabLayout=(SlidingTabLayout)fragmentView.findViewById(R.id.navig_tab); 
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

    @Override
    public void onDestroyView() {
        // Stopped before the view goes away so no timer task keeps running against a destroyed
        // view.
        stopRefreshTimer();
        super.onDestroyView();
    }

    protected void restoreState(Bundle savedInstanceState){
		if(savedInstanceState!=null){
			gameTypes=savedInstanceState.getParcelableArrayList("GAME_TYP");
		}

	}
	
	
	
	
	/**
	 * Requests the game types again and registers adListener on the banner adapter again.
	 */
	class RefreshClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			loadGameTypes();
			adAdapter.setListener(adListener);
			
		}
		
	}
	
	
	class AdPagerListener implements  BannerRequestListener {
		@Override
		public void onBannerLoaded(BannerList result) {
			// Each successful banner load resets the indicator to the first page and restarts the
			// timer, unless the view has already been destroyed.
			if (getView() == null) {
				return;
			}
			// Page count comes from the loaded item count, and the indicator restarts at page 0.
			pageNumIndicator.setPageCount(result.items.size());
			pageNumIndicator.setCurrentPage(0);
			startRefreshTimer();
			
		}

		/**
		 * Failures are ignored, leaving the indicator and timer as they were.
		 */
		@Override
		public void onBannerFailed(ErrorMessages.ErrorCode statusCode, String errorMessage) {
		}
		
	}



	// Advances the header banner to the next page, wrapping back to the first one.
	class AdSwitchHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Skipped when there are no banners, so an empty adapter is never paged.
				if ( adAdapter.getCount() > 0) {
					// The next index comes from the pager's current item, not from currentAdIndex,
					// so a manual swipe is taken into account; e.g. with 3 banners on page 2, 3 ≥
					// 3 wraps to 0.
					currentAdIndex = headViewPager.getCurrentItem() + 1;
					if (currentAdIndex >= adAdapter.getCount()) {   
						currentAdIndex = 0;
					}
					headViewPager.setCurrentItem(currentAdIndex, true);

				}
				break;
			default:
				break;
			}
		}
	}
	
}
