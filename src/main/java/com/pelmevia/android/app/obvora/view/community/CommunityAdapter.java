/*
 * Supplies pages to a fragment pager. Page titles come from the "community" string array, and the
 * page count equals that array's length. Page fragments are created on first request and cached by
 * position. Position 0 gets an ActivityFragment and every other position gets a GirlFragment.
 * check lets the owner tell an already created page that it has become current.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.community.header.ActivityFragment;
import com.pelmevia.android.app.obvora.view.community.header.GirlFragment;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends FragmentPagerAdapter{
    /**
     * The field is static, so each constructor call overwrites the titles for every adapter
     * instance. Both getCount and getPageTitle read it.
     */
    public static String[] TITLES;

    /**
     * Cache indexed by page position. A slot holds null until getItem creates that page.
     */
    List<ModuleFragment> mFragments = new ArrayList<>();

    public CommunityAdapter(FragmentManager fm, Context context) {
        super(fm);

        TITLES = context.getResources().getStringArray(R.array.community);
    }

    /**
     * Only pages already created through getItem are notified. Positions past the list and null
     * slots are ignored.
     */
    public void check(int position){
        if (position < mFragments.size()){
            ModuleFragment f = mFragments.get(position);
            if (f != null) {
                f.check(true);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        if (mFragments.size() > position && mFragments.get(position) != null){
            fragment = mFragments.get(position);
        }else{
            if (position == 0) {
                fragment = new ActivityFragment();
            } else {
                fragment = new GirlFragment();
            }
            // Pads with nulls so that set(position) stays in range. For example, an empty list and
            // position 2 add three nulls, then slot 2 receives the new page.
            while (mFragments.size() <= position) {
                mFragments.add(null);
            }
            mFragments.set(position, (ModuleFragment) fragment);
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
