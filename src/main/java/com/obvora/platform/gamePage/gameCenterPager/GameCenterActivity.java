/*
 * Shows game types as tabs with one BaseGameFragment page per type, opening on a chosen type id.
 * onCreate reads that id from saved state or launch extras, builds the pager from gameTypes, which
 * starts empty, then requests the types through GameTypeLoader with a GameCenterReloadListener
 * holding this activity. selectGameTypeTab moves the pager to the tab whose type id matches
 * selectedType. The id is saved across recreation under the same key used for the launch extra.
 */
package com.obvora.platform.gamePage.gameCenterPager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseFragmentActivity;
import com.obvora.platform.bean.GameTyp;
import com.obvora.platform.common.GameFragmentPagerAdapter;
import com.obvora.platform.data.GameTypeLoader;
import com.obvora.platform.view.EggView;
import com.obvora.platform.view.slidingtab.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Shows the game types as tabs with one game list page per type.
 */
public class GameCenterActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Used as both the intent extra key and the saved-state key.
	 */
	public static final String GAME_TYP = "GAME_TYP";
	private ViewGroup loadingContainer;
	public static final String TAG = "GameCenterFragment";
	ViewPager viewPager;
	SlidingTabLayout tabLayout;
	GameFragmentPagerAdapter pagerAdapter;
	EggView loadingView;
	ReloadListener reloadListener;
	ArrayList<GameTyp> gameTypes=new ArrayList<GameTyp>();
	public ArrayList<BaseGameFragment>  mFragmentList= new ArrayList<BaseGameFragment>();

	/**
	 * Id of the game type to open; getInt gives 0 when the key is absent, as with start(Context).
	 */
	private int selectedType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gamecenter);
		// Saved state takes priority over the launch extras.
		if(savedInstanceState!=null){
			restoreState(savedInstanceState);
		}else{
			restoreState(getIntent().getExtras());
		}
		// The loading view is created before reloadData shows it, and findViews runs before
		// initViewPager needs viewPager.
		initLoadingView(getLayoutInflater());
		findViews();
		initViewPager();
		reloadData();

	}

	final void selectGameTypeTab(){
		// Checks every type; if several share the id, the last one wins, and with no match the
		// pager stays put. E.g. ids [3, 5, 7] with selectedType 5 select item 1.
		for(int i=0;i<gameTypes.size();i++){
			if(gameTypes.get(i).getId()==selectedType){
				viewPager.setCurrentItem(i);
			}
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(GAME_TYP, selectedType);
	}

	private int pendingIndex = 0;

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			 selectedType = savedInstanceState.getInt(GAME_TYP);
		}
	}

	private void findViews() {
		findViewById(R.id.back).setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.gamepager);
		tabLayout = (SlidingTabLayout) findViewById(R.id.navig_tab);
	}


	private void reloadData() {
		loadingView.show();
		// The listener receives this activity so it can act on it once the types arrive.
		GameTypeLoader.getInstance().load(new GameCenterReloadListener(this));
	}


	private void initViewPager() {
		initFragmentList();
		// The support fragment manager is used because the pages belong directly to this activity.
		pagerAdapter = new GameFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
		viewPager.setAdapter(pagerAdapter);
	}


	public void initFragmentList(){
		// Clears and refills the same list object, one page per type in gameTypes order.
		mFragmentList.clear();

		for (int i=0;i<gameTypes.size();i++){
			mFragmentList.add(BaseGameFragment.newInstance(gameTypes.get(i)));
		}
	}

	private void initLoadingView(LayoutInflater inflater) {
		loadingContainer = (ViewGroup) findViewById(R.id.loading_view);
		loadingView = new EggView(inflater, loadingContainer);
		reloadListener = new ReloadListener();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, GameCenterActivity.class);
		context.startActivity(intent);
	}
	
	public static void start(Context context,int gameTyp){
		Intent intent = new Intent();
		intent.setClass(context, GameCenterActivity.class);
		intent.putExtra(GAME_TYP, gameTyp);
		context.startActivity(intent);
	}
	

	/**
	 * Requests the game types again, showing the loading view first.
	 */
	class ReloadListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			reloadData();
		}

	}




}
