/*
 * Screen with a segment tab bar above a view pager holding recharge and consumption list pages.
 * The adapter gets the child fragment manager, since the pages are nested in this fragment, and
 * this fragment's own arguments, which it passes on to every page. Two listeners keep tab and page
 * in step both ways.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obvora.platform.R;

public class CoinDetailFragment extends BaseFragment {
    @Bind(R.id.vp_coin)
    ViewPager mVpGame;
    @Bind(R.id.segment_layout)
    SegmentTabLayout mTlGame;

    CoinDetailAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin_datail;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new CoinDetailAdapter(getChildFragmentManager(), getActivity(),getArguments());
        mVpGame.setAdapter(mAdapter);
        // Titles come from the static array the adapter constructor just filled, so this line must
        // follow the adapter's creation.
        mTlGame.setTabData(CoinDetailAdapter.TITLES);

        mVpGame.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe to another page moves the tab highlight with it.
                mTlGame.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTlGame.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab switches the page, which fires onPageSelected and sets the same
                // tab again.
                mVpGame.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
