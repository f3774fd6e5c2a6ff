/*
 * Pager adapter whose page count and titles come from a string array resource: position 0 shows
 * RechargeListFragment and every other position ConsumeListFragment, each given the same argument
 * bundle. Created fragments are cached by position in mFragments. The constructor writes the
 * titles into the static TITLES array, which CoinDetailFragment reads for its tab bar, so the
 * adapter must be built before that read.
 */
package com.pelmevia.android.app.obvora.view.coin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class CoinDetailAdapter extends FragmentPagerAdapter {
    List<Fragment> mFragments = new ArrayList<>();
    public static String[] TITLES;
    Bundle mArgs;

    public CoinDetailAdapter(FragmentManager fm, Context context, Bundle args) {
        super(fm);
        mArgs = args;
        TITLES = context.getResources().getStringArray(R.array.coin_datail_title);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (mFragments.size() > position && mFragments.get(position) != null) {
            fragment = mFragments.get(position);
        } else {
            if (position == 0) {
                fragment = new RechargeListFragment();
            } else {
                fragment = new ConsumeListFragment();
            }
            fragment.setArguments(mArgs);
            // The cache is padded with nulls so set is in range; e.g. position 1 on an empty list
            // adds two nulls, then fills index 1.
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            mFragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
