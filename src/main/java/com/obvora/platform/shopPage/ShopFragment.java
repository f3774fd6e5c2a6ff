/*
 * Hosts the shop page as three swipeable tabs. It inflates the shop layout, builds three child
 * page fragments once and hands them in a fixed order to a pager adapter, which a sliding tab
 * strip then follows. The child fragments stay in the fragments list when the view is re-created,
 * so each later onCreateView reuses the same instances.
 */
package com.obvora.platform.shopPage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.obvora.platform.R;
import com.obvora.platform.common.ChildFragmentPagerAdapter;
import com.obvora.platform.util.Logger;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.shopPage.duiba.ShopDuiBaFragment;
import com.obvora.platform.shopPage.shopList.ShopListFragment;
import com.obvora.platform.view.slidingtab.SlidingTabLayout;

import java.util.ArrayList;

public class ShopFragment extends BaseFragment implements OnClickListener{
	private View rootView;
	
	private ViewPager pager;
	private SlidingTabLayout  tabLayout;
	
	private ShopListFragment listFragment; 
	private ShopGameFragment gameFragment;
	private ShopDuiBaFragment duibaFragment;
	/**
	 * Tab order follows insertion order. The list is filled once by createFragments, is never
	 * cleared, and outlives the fragment's view.
	 */
	private  ArrayList<BaseFragment>fragments=new ArrayList<BaseFragment>();
	
	private ChildFragmentPagerAdapter pagerAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.debug("ShopFragment", "onCreateView");
		rootView = inflater.inflate(R.layout.fragment_shop, container, false);
		// Children must exist before initViews, because the adapter is built from this list.
		createFragments();
		initViews();
		return rootView;
	}
	
	private void createFragments(){
		// Skips rebuilding when the view is created again. A second call keeps the first three
		// instances rather than adding three more.
		if (!fragments.isEmpty()) {
			return;
		}
		gameFragment = new ShopGameFragment();
		listFragment = new ShopListFragment();
		duibaFragment = new ShopDuiBaFragment();
		// Index 0 is the duiba page, 1 the list page and 2 the game page, so showFirstPage selects
		// the duiba page.
		fragments.add(duibaFragment);
		fragments.add(listFragment);
		fragments.add(gameFragment);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.print("ShopFragment onCreate");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.print("ShopFragment onDestroy");
	}
	
	private void initViews() {
		// The child fragment manager makes the pages belong to this fragment rather than to the
		// activity.
		pagerAdapter = new ChildFragmentPagerAdapter(activity,getChildFragmentManager(), fragments);
		pager = (ViewPager) rootView.findViewById(R.id.shoppager);
		tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.navig_tab);

		pager.setAdapter(pagerAdapter);
		tabLayout.setViewPager(pager);
		// With three pages, a limit of two keeps every page within range of whichever one is
		// shown, so switching tabs doesn't recreate them.
		pager.setOffscreenPageLimit(2);
	}
	
	/**
	 * 显示第一个界面
	 **/
	public void showFirstPage() {
		// Needs the pager set in initViews; calling this before onCreateView throws
		// NullPointerException.
		pager.setCurrentItem(0);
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
		Logger.debug("ShopFragment", "onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		 
		default:
			break;
		}
	}

}
