/*
 * Shows two bag lists as tabs: a shop list and a personal list, each a fragment paged by a
 * ViewPager with a SlidingTabLayout strip above it. onCreate builds the fragment list before the
 * views, because the pager adapter is constructed from that list. The back button finishes the
 * activity.
 */
package com.obvora.platform.bagPage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvora.platform.R;
import com.obvora.platform.activity.BaseFragmentActivity;
import com.obvora.platform.bagPage.fragment.BagInShopFragment;
import com.obvora.platform.bagPage.fragment.PersonalBagFragment;
import com.obvora.platform.common.ChildFragmentPagerAdapter;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.slidingtab.SlidingTabLayout;

import java.util.ArrayList;

public class BagPageActivity extends BaseFragmentActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ChildFragmentPagerAdapter pagerAdapter;
    /**
     * The order of this list is the page order: the shop fragment is page 0 and the personal
     * fragment is page 1.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();

    private BagInShopFragment bagInShopFragment;

	private PersonalBagFragment personalBagFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bag);
        // Must run before initViews, or the adapter would be built from an empty list.
        initFragments();
        initViews();
    }

    private void initFragments() {
    	bagInShopFragment = new BagInShopFragment();
    	personalBagFragment = new PersonalBagFragment();
    	fragments.add(bagInShopFragment);
        fragments.add(personalBagFragment);
    }


    private void initViews() {
    	findViewById(R.id.back).setOnClickListener(this);
    	viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.navig_tab);
        // The adapter takes the same list that initFragments filled.
        pagerAdapter = new ChildFragmentPagerAdapter(context, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }


    /**
     * Starts the activity with an empty extras bundle; no data is passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BagPageActivity.class);

        Bundle data = new Bundle();
        intent.putExtras(data);

        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
