/*
 * Serves a fixed list of BaseGameFragment instances to a ViewPager through FragmentPagerAdapter,
 * with each position indexing straight into the list for both the fragment and its tab title.
 */
package com.obvora.platform.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.obvora.platform.gamePage.gameCenterPager.BaseGameFragment;

import java.util.List;

public class GameFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<BaseGameFragment> fragments;

    public GameFragmentPagerAdapter(FragmentManager fragmentManager, List<BaseGameFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab labels come from getTabTitle() alone, with no fallback.
        return fragments.get(position).getTabTitle();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; valid positions run from 0 to fragments.size() - 1.
        return fragments.get(position);
    }



    @Override
    public int getCount() {
        // The list is held by reference, so this returns its current size each time it is called.
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        fragments.size();
        
        super.setPrimaryItem(container, position, object);
    }
}
